/*
 * Robolectric tests of AddBrandingActivity. The first shows that a local image path gives the
 * default adapter and two pages with the saved business and personal names. The second shows that
 * a web address, served by a local JDK HttpServer, goes through the URL adapter's download. The
 * third shows that the toolbar's back arrow finishes the screen. The tests read the activity's
 * pagerAdapter, viewPager and toolbar fields directly, so those must stay visible to the package.
 */
package com.evdenia.sections.photoeditor.branding.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdenia.crazyfunnysoundeffects.R;
import com.google.android.tz.AppController;
import com.google.android.tz.BrandingProfile;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddBrandingActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a 16 by 12 PNG with desktop ImageIO, since the test runs on the JVM. The width of 16
     * is what the web test checks after decoding.
     */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Extras are copied into an explicit intent, and setup brings the activity to resumed.
     */
    private AddBrandingActivity start(Intent extras) {
        return Robolectric.buildActivity(AddBrandingActivity.class,
                new Intent(context, AddBrandingActivity.class).putExtras(extras)).setup().get();
    }

    /**
     * setCurrentItem without smooth scrolling switches at once, and idling lets the pager attach
     * the page. "f" plus the position is the tag FragmentStateAdapter gives a page when item ids
     * equal positions.
     */
    private static View page(AddBrandingActivity activity, int position) {
        activity.viewPager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    @Test
    public void localImageShowsOnTwoPagesWithTheBusinessAndThePersonalBranding() throws Exception {
        // Saved before the activity starts, because each page reads the profile when its view is
        // created.
        BrandingProfile profile = AppController.getInstance().getDataManager().getBrandingProfile(context);
        profile.setName("Acme");
        profile.setPersonalName("Jane");
        AppController.getInstance().getDataManager().saveBrandingProfile(context, profile);
        // The cache dir path starts with "/", so it takes the file-path branch of
        // DefaultBrandingPagerAdapter.
        File image = new File(context.getCacheDir(), "photo.png");
        Files.write(image.toPath(), png());
        AddBrandingActivity activity = start(new Intent().putExtra("BUNDLE_KEY_URL", image.getPath()));

        assertTrue(activity.pagerAdapter instanceof DefaultBrandingPagerAdapter);
        assertEquals(2, activity.pagerAdapter.getItemCount());
        View first = page(activity, 0);
        // The local image is decoded synchronously, so the drawable is already there when the page
        // view exists.
        assertTrue(((ImageView) first.findViewById(R.id.ImageView_pageImage)).getDrawable() instanceof BitmapDrawable);
        assertEquals("Acme", ((TextView) first.findViewById(R.id.TextView_pageName)).getText().toString());
        assertEquals("Jane", ((TextView) page(activity, 1).findViewById(R.id.TextView_pageName)).getText().toString());
    }

    @Test
    public void itemOneLoadsTheImageFromTheWebAddress() throws Exception {
        byte[] png = png();
        // Port 0 lets the system choose a free port, read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/photo.png", exchange -> {
            // The declared length equals the body length, so the client reads exactly the PNG
            // bytes.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            // With selected item 1 and a web address, the activity is expected to choose
            // UrlBrandingPagerAdapter, as the next assert checks.
            AddBrandingActivity activity = start(new Intent().putExtra("BUNDLE_KEY_SELECTED_ITEM", 1)
                    .putExtra("BUNDLE_KEY_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/photo.png"));
            assertTrue(activity.pagerAdapter instanceof UrlBrandingPagerAdapter);
            ImageView image = page(activity, 0).findViewById(R.id.ImageView_pageImage);
            // The download runs on its own thread and posts back to the main looper. This polls up
            // to 100 times, 50 ms apart (about 5 seconds), idling each time so the posted
            // setImageBitmap can run.
            for (int tries = 0; tries < 100 && !(image.getDrawable() instanceof BitmapDrawable); tries++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A width of 16 confirms that the bitmap decoded from the served PNG reached the view.
            assertEquals(16, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        } finally {
            // stop(0) in finally shuts the server down at once, even when an assert fails.
            server.stop(0);
        }
    }

    @Test
    public void backArrowClosesTheScreen() {
        // No extras, so there is no image address and both pages hide their image.
        AddBrandingActivity activity = start(new Intent());
        // The up arrow is the toolbar's ImageButton child, so every ImageButton child is clicked;
        // the test expects the activity to finish as a result.
        for (int k = 0; k < activity.toolbar.getChildCount(); k++)
            if (activity.toolbar.getChildAt(k) instanceof ImageButton)
                activity.toolbar.getChildAt(k).performClick();
        assertTrue(activity.isFinishing());
    }
}
