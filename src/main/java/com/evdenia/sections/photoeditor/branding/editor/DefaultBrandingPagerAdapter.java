/*
 * Shows the page image from a local file path or a content Uri, decoding it on the calling thread.
 */
package com.evdenia.sections.photoeditor.branding.editor;

import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.tz.ImageUtils;

import java.io.File;

/** Shows an image from a local file path or a content Uri. */
public class DefaultBrandingPagerAdapter extends BrandingPagerAdapter {
    public DefaultBrandingPagerAdapter(FragmentActivity activity, String imageUrl) {
        super(activity, imageUrl);
    }

    @Override
    void loadImage(ImageView target) {
        // A leading "/" marks a filesystem path, which becomes a file Uri; anything else, such as
        // a content Uri string, is parsed as given.
        Uri uri = imageUrl.startsWith("/") ? Uri.fromFile(new File(imageUrl)) : Uri.parse(imageUrl);
        // A failed read gives a null bitmap, which leaves the view with no image.
        target.setImageBitmap(ImageUtils.loadBitmap(target.getContext(), uri));
    }
}
