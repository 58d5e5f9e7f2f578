/*
 * Shows the page image by downloading it over HTTP on a new background thread for each call, then
 * handing the decoded bitmap back to the view's thread.
 */
package com.evdenia.sections.photoeditor.branding.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.tz.AppController;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Shows an image downloaded from a web address, off the main thread. */
public class UrlBrandingPagerAdapter extends BrandingPagerAdapter {
    public UrlBrandingPagerAdapter(FragmentActivity activity, String imageUrl) {
        super(activity, imageUrl);
    }

    @Override
    void loadImage(ImageView target) {
        // Each page calls loadImage, so each page starts its own download thread.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // The view may only be touched on the UI thread, so the bitmap is posted to
                    // it. A stream that doesn't decode posts null and clears the image.
                    target.post(() -> target.setImageBitmap(bitmap));
                } finally {
                    // Runs after the try-with-resources has closed the stream, whether decoding
                    // succeeded or not.
                    connection.disconnect();
                }
            } catch (IOException e) {
                // A failed download is only logged; the image view keeps what it had.
                AppController.getInstance().getLogger().error(getClass().getSimpleName(), "download failed: " + imageUrl, e);
            }
        }).start();
    }
}
