package com.google.android.tz;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {
    /** A content Uri for a file under the app's files/images folder, which other apps may open. */
    public static Uri getUriForFile(Context context, File file) {
        // The authority must match a FileProvider declared in the manifest, or this throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
