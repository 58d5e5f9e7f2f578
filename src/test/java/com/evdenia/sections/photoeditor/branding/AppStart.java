/*
 * The launcher activity is found at run time from the manifest instead of being named, so the test
 * follows whichever activity is declared as the launcher. A generated solid-colour PNG is then
 * passed by absolute path, which sends AddBrandingActivity down the local-file branch of its pager
 * adapter.
 */
package com.evdenia.sections.photoeditor.branding;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;


import com.evdenia.sections.photoeditor.branding.editor.AddBrandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host (README): resolves the launcher intent from the manifest, starts
 * that screen and the add-branding screen over a local image, and writes a PNG of each window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching activity; get(0) throws if no launcher activity is declared for
        // the package.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> main = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the intent explicit for the resolved class, and setup drives the
        // activity through create, start and resume.
        screenshot(Robolectric.buildActivity(main, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get(), "start-main.png");

        // Absolute, so the path starts with "/" and DefaultBrandingPagerAdapter treats it as a
        // file path. The target folder must already exist, since FileOutputStream does not create
        // it.
        File image = new File("target/start-image.png").getAbsoluteFile();
        // A 400 by 300 bitmap filled with one opaque colour, so the screenshot plainly shows where
        // the page image landed.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(70, 130, 180));
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddBrandingActivity.class)
                .putExtra("BUNDLE_KEY_URL", image.getPath());
        screenshot(Robolectric.buildActivity(AddBrandingActivity.class, add).setup().get(), "start-add-branding.png");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        // Idling the main looper runs posted work, such as attaching pager fragments and layout,
        // before the window is drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Uses the laid-out decor view size; createBitmap throws if the width or height is 0.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        File file = new File("target/" + name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the absolute path so the screenshot can be found after the run.
        System.out.println("screenshot: " + file);
    }
}
