/*
 * Lets a screen get one image into a new file under files/images. openImagePicker chooses camera,
 * gallery or a chooser dialog. pick creates the target file and launches the matching intent.
 * onPicked then receives the result, copies a gallery image into the file (the camera writes there
 * itself through a FileProvider Uri) and calls onImagePicked for the subclass. imageFile is shared
 * between pick and onPicked, so each result refers to the file of the latest pick.
 */
package com.google.android.tz;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** A screen that takes an image from the camera or the gallery into a file of the app. */
public abstract class ImagePickerActivity extends BaseActivity {
    public enum ImageSource { SOURCE_CAMERA, SOURCE_GALLERY }

    private File imageFile;
    /**
     * Registered as a field initialiser because the AndroidX rule requires
     * registerForActivityResult to be called before the activity is started.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onPicked(result, ImageSource.SOURCE_CAMERA));
    private final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onPicked(result, ImageSource.SOURCE_GALLERY));

    /** Hands the picked image, now in imageFile, on; source tells where it came from. */
    public abstract void onImagePicked(ActivityResult result, File imageFile, ImageSource source);

    /** sources: 1 the camera, 2 the gallery, 3 either, offered in a dialog titled title. */
    public void openImagePicker(int sources, String title) {
        // Only 3 shows the chooser, and only 1 means the camera. Any other value, such as 2 or 0,
        // opens the gallery.
        if (sources == 3) {
            // Dialog item 0 is the camera and item 1 the gallery.
            new AlertDialog.Builder(this).setTitle(title)
                    .setItems(new String[]{"Camera", "Gallery"},
                            (dialog, which) -> pick(which == 0 ? ImageSource.SOURCE_CAMERA : ImageSource.SOURCE_GALLERY))
                    .show();
        } else {
            pick(sources == 1 ? ImageSource.SOURCE_CAMERA : ImageSource.SOURCE_GALLERY);
        }
    }

    private void pick(ImageSource source) {
        File folder = new File(getFilesDir(), "images");
        folder.mkdirs();
        // The millisecond timestamp gives each pick a new name of the form pick_<millis>.jpg.
        imageFile = new File(folder, "pick_" + System.currentTimeMillis() + ".jpg");
        if (source == ImageSource.SOURCE_CAMERA) {
            // The camera app saves the full image to this content Uri. The write grant lets it
            // write into the app's private folder through the FileProvider.
            cameraLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(this, imageFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        } else {
            galleryLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        }
    }

    private void onPicked(ActivityResult result, ImageSource source) {
        // On cancel or failure, onImagePicked is not called.
        if (result.getResultCode() != Activity.RESULT_OK)
            return;
        if (source == ImageSource.SOURCE_GALLERY) {
            // The gallery returns a content Uri, not a file; copying it into imageFile means the
            // subclass always gets a file of the app.
            try (InputStream in = getContentResolver().openInputStream(result.getData().getData());
                 OutputStream out = new FileOutputStream(imageFile)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read stops returning bytes.
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
            } catch (Exception e) {
                AppController.getInstance().getLogger().error(getClass().getSimpleName(), "ImagePicker::copy failed", e);
                // A failed copy is only logged, and the subclass is not called.
                return;
            }
        }
        // A camera result reaches here with no copy, since the camera wrote imageFile directly.
        onImagePicked(result, imageFile, source);
    }
}
