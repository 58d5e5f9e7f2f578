package com.google.android.tz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for the image cut-out library, which no registry serves: its screen removes no
 * background, it writes the source image out as a PNG file of the app and returns that file's Uri.
 */
public class CutOut {
    private static final String EXTRA_OUTPUT = "CutOut.output";
    private Uri source;

    /** A new cut-out request. */
    public static CutOut request() {
        return new CutOut();
    }

    /** Sets the source image. */
    public CutOut source(Uri source) {
        this.source = source;
        return this;
    }

    /** Opens the cut-out screen through the launcher. */
    public void start(Activity activity, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(activity, CutOutActivity.class).setData(source));
    }

    /** The resulting image's Uri, or null when the result holds none. */
    public static Uri getUri(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_OUTPUT);
    }

    /** The cut-out screen: finishes at once with the PNG, or cancelled when the source can't be read. */
    public static class CutOutActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bitmap bitmap = ImageUtils.loadBitmap(this, getIntent().getData());
            File file = new File(new File(getFilesDir(), "images"), "cutout_" + System.currentTimeMillis() + ".png");
            file.getParentFile().mkdirs();
            if (bitmap != null) {
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT, Uri.fromFile(file)));
                } catch (Exception e) {
                    AppController.getInstance().getLogger().error("CutOut", "CutOut::write failed", e);
                }
            }
            finish();
        }
    }
}
