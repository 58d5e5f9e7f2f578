package com.google.android.tz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageUtils {
    /** Decodes the image behind uri; null when it can't be read. */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        // Try-with-resources closes the stream, also when decoding fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** The bitmap as Base64 of a PNG, the form in which the branding profile stores a logo. */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the result on one line, without a newline every 76 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
