/*
 * Robolectric tests that drive EditBrandingActivity's business, personal and colour tabs through
 * their real views, then check what the shared DataManager stored. Every click or tab change is
 * followed by idling the main looper, so fragment transactions, dialogs and activity results have
 * landed before any assertion runs. Logo tests chain several steps: button, source dialog, a faked
 * picker or camera answer, the cut-out request, a real CutOutActivity run, and its result fed
 * back. Colour tests set the dialog's sliders directly. Many tests open a second screen to prove
 * that values come back from storage and not from memory.
 */
package com.evdenia.sections.photoeditor.branding.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.evdenia.crazyfunnysoundeffects.R;
import com.google.android.tz.AppController;
import com.google.android.tz.CutOut;
import com.google.android.tz.BrandingProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics makes Bitmap decoding and PNG compression really work, which the logo tests need
 * when the cut-out screen writes its file and the tab shows a BitmapDrawable.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditBrandingActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Resource ids of the six business EditTexts; fill writes "v" plus the id into each, so every
     * field gets its own value to compare after a reopen.
     */
    private static final int[] BUSINESS_FIELDS = {R.id.EditText_brandName, R.id.EditText_brandContactNumber,
            R.id.EditText_brandEmailId, R.id.EditText_brandAddress, R.id.EditText_brandWebsite, R.id.EditText_brandTwitterId};
    /**
     * The six personal EditTexts, used the same way as the business ones.
     */
    private static final int[] PERSONAL_FIELDS = {R.id.EditText_personalName, R.id.EditText_personalDesignation,
            R.id.EditText_personalContactNumber, R.id.EditText_personalEmailId, R.id.EditText_personalWebsite,
            R.id.EditText_personalTwitterId};

    /** FileProvider keeps its roots in a static cache, and each Robolectric test has a data folder of its own. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reads the private static field by name; if the library renames it, getDeclaredField
        // throws NoSuchFieldException and every test fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs every task queued on the main looper; without it, posted work such as tab switches and
     * result delivery would still be pending at assert time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns whichever fragment now fills the flFragment container; the cast throws if that
     * fragment is not a BaseProfileFragment.
     */
    private static BaseProfileFragment tab(EditBrandingActivity activity) {
        return (BaseProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the selection on the activity's bottom navigation view, which fires the same listener a
     * tap would.
     */
    private static void select(EditBrandingActivity activity, int item) {
        activity.bottomNavigationView.setSelectedItemId(item);
        idle();
    }

    /**
     * An id of 123 would get the text "v123", so no two fields share a value.
     */
    private static void fill(Activity activity, int[] fields) {
        for (int id : fields)
            ((EditText) activity.findViewById(id)).setText("v" + id);
    }

    private static String text(Activity activity, int id) {
        // getText gives a CharSequence, often an Editable, which never equals a String;
        // String.valueOf turns it into a plain string first.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private BrandingProfile saved() {
        // Asks the AppController singleton's DataManager on every call, so the result is what was
        // last persisted, not the fragment's unsaved state.
        return AppController.getInstance().getDataManager().getBrandingProfile(context);
    }

    private static Uri png(File file) {
        try {
            file.getParentFile().mkdirs();
            // Writes an 8×8 RGB PNG, creating the parent folders first; any I/O failure becomes an
            // AssertionError, so the test fails right at this helper.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }

    /** Clicks a logo button, takes item of the source dialog, lets answer play the picking app; gives the cut-out request. */
    private static Intent pickLogo(EditBrandingActivity activity, int button, int item, Consumer<Intent> answer) {
        click(activity, button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
        // The first recorded start-for-result intent is the picker or camera request, which answer
        // replies to.
        answer.accept(shadowOf(activity).getNextStartedActivityForResult().intent);
        idle();
        // getNextStartedActivityForResult consumes recorded starts in order, so after the answer
        // this call returns the cut-out request the activity then launched; if nothing was started
        // it returns null and .intent throws.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Runs the cut-out screen on the request and hands its result back. */
    private static void cutOut(EditBrandingActivity activity, Intent request) {
        // CutOutActivity does all its work in onCreate and finishes there, so create() is enough,
        // and its result code and intent can be read straight from its shadow.
        Activity screen = Robolectric.buildActivity(CutOut.CutOutActivity.class, request).create().get();
        // Delivers the screen's result to the launcher that sent request, as if the cut-out screen
        // had returned.
        shadowOf(activity).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static void assertPreview(Activity activity, int text, int background) {
        assertEquals(text, ((TextView) activity.findViewById(R.id.TextView_brandingPreviewTitle)).getCurrentTextColor());
        assertEquals(text, ((TextView) activity.findViewById(R.id.TextView_brandingPreviewDescription)).getCurrentTextColor());
        // The preview background is cast to ColorDrawable, so this fails if the tab ever sets
        // another kind of drawable.
        assertEquals(background, ((ColorDrawable) activity.findViewById(R.id.LinearLayout_brandingPreviewBackground).getBackground()).getColor());
    }

    /** Opens a colour dialog, sets its red, green and blue sliders and presses the button which. */
    private static void pickColour(Activity activity, int button, int which, int... rgb) {
        click(activity, button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<SeekBar> sliders = new ArrayList<>();
        // Walks the dialog's view tree breadth first from the decor view, adding children to the
        // list while it is being read; that is why the loop goes by index and re-reads size().
        List<View> views = new ArrayList<>(List.of(dialog.getWindow().getDecorView()));
        for (int k = 0; k < views.size(); k++) {
            if (views.get(k) instanceof SeekBar)
                sliders.add((SeekBar) views.get(k));
            else if (views.get(k) instanceof ViewGroup)
                for (int c = 0; c < ((ViewGroup) views.get(k)).getChildCount(); c++)
                    views.add(((ViewGroup) views.get(k)).getChildAt(c));
        }
        // The first three SeekBars found are taken as red, green and blue, in the order the dialog
        // adds them; rgb needs at least three values, and each slider stops at 255.
        for (int k = 0; k < 3; k++)
            sliders.get(k).setProgress(rgb[k]);
        // BUTTON_POSITIVE hands the sliders' colour to the tab's listener; BUTTON_NEGATIVE closes
        // without it.
        dialog.getButton(which).performClick();
        idle();
    }

    @Test
    public void opensOnBusinessTabWithSavedValuesAndSwitchesTabs() {
        // The profile is saved before the activity exists, so the screen must load these values
        // from storage; coming back to the business tab checks that its value is shown again.
        BrandingProfile profile = saved();
        profile.setName("Acme");
        profile.setPersonalName("Jane");
        AppController.getInstance().getDataManager().saveBrandingProfile(context, profile);
        EditBrandingActivity activity = Robolectric.setupActivity(EditBrandingActivity.class);

        assertTrue(tab(activity) instanceof UpdateBusinessProfileFragment);
        assertEquals("Acme", text(activity, R.id.EditText_brandName));
        assertEquals("Business Profile", activity.getSupportActionBar().getTitle());
        select(activity, R.id.bottomNavBtnPersonalProfile);
        assertTrue(tab(activity) instanceof UpdatePersonalProfileFragment);
        assertEquals("Jane", text(activity, R.id.EditText_personalName));
        select(activity, R.id.bottomNavBtnColorConfig);
        assertTrue(tab(activity) instanceof UpdateColorConfigFragment);
        select(activity, R.id.bottomNavBtnBusinessProfile);
        assertEquals("Acme", text(activity, R.id.EditText_brandName));
    }

    @Test
    public void businessSaveStoresEveryField() {
        EditBrandingActivity activity = Robolectric.setupActivity(EditBrandingActivity.class);
        fill(activity, BUSINESS_FIELDS);
        ((UpdateBusinessProfileFragment) tab(activity)).logoUri = png(new File(context.getFilesDir(), "logo.png")).toString();
        click(activity, R.id.RadioButton_businessFacebook);
        click(activity, R.id.btnSaveBusinessProfile);
        assertEquals("Business profile saved successfully.", ShadowToast.getTextOfLatestToast());

        // A fresh activity can only show these values if they were persisted.
        EditBrandingActivity again = Robolectric.setupActivity(EditBrandingActivity.class);
        for (int id : BUSINESS_FIELDS)
            assertEquals("v" + id, text(again, id));
        assertTrue(((RadioButton) again.findViewById(R.id.RadioButton_businessFacebook)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.TextView_brandLogoError).getVisibility());
    }

    @Test
    public void emptyFieldGetsTheMandatoryErrorAndSaveWarns() {
        EditBrandingActivity activity = Robolectric.setupActivity(EditBrandingActivity.class);
        fill(activity, BUSINESS_FIELDS);
        ((EditText) activity.findViewById(R.id.EditText_brandWebsite)).setText("");
        click(activity, R.id.btnSaveBusinessProfile);

        assertEquals(context.getString(R.string.branding_error_mandatory_field),
                String.valueOf(((EditText) activity.findViewById(R.id.EditText_brandWebsite)).getError()));
        assertEquals(null, ((EditText) activity.findViewById(R.id.EditText_brandName)).getError());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.TextView_brandLogoError).getVisibility());
        assertEquals(context.getString(R.string.branding_warn_msg_to_provide_input), ShadowToast.getTextOfLatestToast());
        // The test expects the typed name to reach storage even though the save was refused.
        assertEquals("v" + R.id.EditText_brandName, saved().getName());
    }

    @Test
    public void leavingTheTabAndClosingTheScreenStoreWhatWasTyped() {
        ActivityController<EditBrandingActivity> controller = Robolectric.buildActivity(EditBrandingActivity.class).setup();
        EditBrandingActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.EditText_brandName)).setText("Typed");
        // Pausing alone stores the typed name; then text typed after stop must be stored on
        // destroy.
        controller.pause();
        assertEquals("Typed", saved().getName());

        controller.stop();
        ((EditText) activity.findViewById(R.id.EditText_brandAddress)).setText("Street 1");
        controller.destroy();
        assertEquals("Street 1", saved().getAddress());
    }

    @Test
    public void personalSaveStoresEveryField() {
        EditBrandingActivity activity = Robolectric.setupActivity(EditBrandingActivity.class);
        select(activity, R.id.bottomNavBtnPersonalProfile);
        fill(activity, PERSONAL_FIELDS);
        ((UpdatePersonalProfileFragment) tab(activity)).logoUri = png(new File(context.getFilesDir(), "logo.png")).toString();
        click(activity, R.id.RadioButton_personalInstagram);
        click(activity, R.id.btnSavePersonalProfile);
        assertEquals("Personal profile saved successfully.", ShadowToast.getTextOfLatestToast());

        EditBrandingActivity again = Robolectric.setupActivity(EditBrandingActivity.class);
        select(again, R.id.bottomNavBtnPersonalProfile);
        for (int id : PERSONAL_FIELDS)
            assertEquals("v" + id, text(again, id));
        assertTrue(((RadioButton) again.findViewById(R.id.RadioButton_personalInstagram)).isChecked());
    }

    @Test
    public void businessLogoFromTheGalleryGoesThroughTheCutOutOntoTheTab() {
        EditBrandingActivity activity = Robolectric.setupActivity(EditBrandingActivity.class);
        Uri picked = png(new File(context.getCacheDir(), "picked.png"));
        // Answers the gallery request (item 1) with the PNG's Uri; the activity then asks for a
        // cut-out, which cutOut runs and returns.
        cutOut(activity, pickLogo(activity, R.id.ImageButton_editBrandLogo, 1,
                picker -> shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked))));

        assertTrue(((ImageView) activity.findViewById(R.id.ImageView_brandLogo)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, activity.findViewById(R.id.TextView_brandLogoError).getVisibility());
        fill(activity, BUSINESS_FIELDS);
        click(activity, R.id.btnSaveBusinessProfile);
        assertEquals(((UpdateBusinessProfileFragment) tab(activity)).logoUri, saved().getLogoUri());
        // Reads the preferences file "branding_profile" directly (mode 0 is MODE_PRIVATE) to check
        // that a logo image string was stored beside the Uri.
        assertTrue(context.getSharedPreferences("branding_profile", 0).getString("logoImage", "").length() > 0);
    }

    @Test
    public void personalLogoFromTheCameraGoesThroughTheCutOutOntoTheTab() {
        EditBrandingActivity activity = Robolectric.setupActivity(EditBrandingActivity.class);
        select(activity, R.id.bottomNavBtnPersonalProfile);
        cutOut(activity, pickLogo(activity, R.id.ImageButton_editPersonalLogo, 0, camera -> {
            // The camera request carries its output Uri in EXTRA_OUTPUT; the test writes a PNG
            // under files/images with that Uri's last segment, as a camera app would, and answers
            // RESULT_OK with no data.
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            png(new File(new File(context.getFilesDir(), "images"), output.getLastPathSegment()));
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        }));

        assertTrue(((ImageView) activity.findViewById(R.id.ImageView_personalLogo)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, activity.findViewById(R.id.TextView_personalLogoError).getVisibility());
        // Saves without filling any field; the test only checks that the personal logo Uri and
        // image string were stored.
        click(activity, R.id.btnSavePersonalProfile);
        assertEquals(((UpdatePersonalProfileFragment) tab(activity)).logoUri, saved().getPersonalLogoUri());
        assertTrue(context.getSharedPreferences("branding_profile", 0).getString("personalLogoImage", "").length() > 0);
    }

    @Test
    public void cutOutResultWithoutAnImageSaysSomethingWentWrong() {
        EditBrandingActivity activity = Robolectric.setupActivity(EditBrandingActivity.class);
        Uri picked = png(new File(context.getCacheDir(), "picked.png"));
        Intent request = pickLogo(activity, R.id.ImageButton_editBrandLogo, 1,
                picker -> shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked)));
        // Answers the cut-out request directly with an empty Intent: it carries no output Uri, so
        // the tab must report an error, leave logoUri null and show the logo error.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        idle();

        assertEquals(context.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((UpdateBusinessProfileFragment) tab(activity)).logoUri);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.TextView_brandLogoError).getVisibility());
    }

    @Test
    public void presetOptionsRepaintThePreviewAndStoreTheirColours() {
        EditBrandingActivity activity = Robolectric.setupActivity(EditBrandingActivity.class);
        select(activity, R.id.bottomNavBtnColorConfig);
        // Clicking a preset stores its colours at once, with no save button: option 1 is white on
        // black, option 2 black on white, and option 3 leaves the last colours in place.
        click(activity, R.id.RadioButton_textColorOption1);
        assertPreview(activity, Color.WHITE, Color.BLACK);
        assertEquals(Color.WHITE, (int) saved().getTextColor());
        assertEquals(Color.BLACK, (int) saved().getBackgroundColor());

        click(activity, R.id.RadioButton_textColorOption2);
        assertPreview(activity, Color.BLACK, Color.WHITE);
        assertEquals(Color.BLACK, (int) saved().getTextColor());
        assertEquals(Color.WHITE, (int) saved().getBackgroundColor());

        click(activity, R.id.RadioButton_textColorOption3);
        assertPreview(activity, Color.BLACK, Color.WHITE);
    }

    @Test
    public void customOptionPicksEachColourThroughTheDialog() {
        EditBrandingActivity activity = Robolectric.setupActivity(EditBrandingActivity.class);
        select(activity, R.id.bottomNavBtnColorConfig);
        click(activity, R.id.RadioButton_textColorOption3);
        // The custom option shows the colour chooser; with no stored colours the preview uses the
        // default text and background colour resources.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LinearLayout_textColorChooserParent).getVisibility());
        int defaultText = context.getColor(R.color.branding_text_default_color);
        assertPreview(activity, defaultText, context.getColor(R.color.branding_bg_default_color));

        pickColour(activity, R.id.ImageButton_selectBgColorBtn, DialogInterface.BUTTON_POSITIVE, 10, 20, 30);
        assertPreview(activity, defaultText, Color.rgb(10, 20, 30));
        assertEquals(Color.rgb(10, 20, 30), (int) saved().getBackgroundColor());
        pickColour(activity, R.id.ImageButton_selectTextColorBtn, DialogInterface.BUTTON_POSITIVE, 200, 100, 0);
        assertPreview(activity, Color.rgb(200, 100, 0), Color.rgb(10, 20, 30));
        assertEquals(Color.rgb(200, 100, 0), (int) saved().getTextColor());

        // Cancelling with other slider values must change neither the preview nor the stored text
        // colour.
        pickColour(activity, R.id.ImageButton_selectTextColorBtn, DialogInterface.BUTTON_NEGATIVE, 1, 2, 3);
        assertPreview(activity, Color.rgb(200, 100, 0), Color.rgb(10, 20, 30));
        assertEquals(Color.rgb(200, 100, 0), (int) saved().getTextColor());
    }

    @Test
    public void colourSaveStoresTheOptionThatANewScreenRestores() {
        EditBrandingActivity activity = Robolectric.setupActivity(EditBrandingActivity.class);
        select(activity, R.id.bottomNavBtnColorConfig);
        click(activity, R.id.RadioButton_textColorOption2);
        click(activity, R.id.btnSaveColorConfig);
        assertEquals("Color profile saved successfully.", ShadowToast.getTextOfLatestToast());
        // The stored option id is the radio button's view id, which a new screen uses to check the
        // same button and repaint the preview.
        assertEquals(R.id.RadioButton_textColorOption2, saved().getTextColorOptionId());

        EditBrandingActivity again = Robolectric.setupActivity(EditBrandingActivity.class);
        select(again, R.id.bottomNavBtnColorConfig);
        assertTrue(((RadioButton) again.findViewById(R.id.RadioButton_textColorOption2)).isChecked());
        assertPreview(again, Color.BLACK, Color.WHITE);
    }
}
