/*
 * Hosts three profile-editing fragments under a bottom navigation bar and passes edited images to
 * whichever fragment registered as the result listener. A fragment stores its request code in
 * pendingRequestCode and opens the picker. onImagePicked sends the camera or gallery file to
 * CutOut, and the launcher registered in onCreate passes the resulting Uri, with that stored code,
 * to resultListener. The BrandingProfile loaded in onCreate is the state the fragments edit
 * through presenter, and on destroy each fragment still attached is asked to save.
 */
package com.evdenia.sections.photoeditor.branding.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.tz.ImagePickerActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.material.navigation.NavigationBarView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.tz.FileUtils;
import com.google.android.tz.AppController;
import com.google.android.tz.CutOut;
import com.google.android.tz.BrandingProfile;
import com.evdenia.crazyfunnysoundeffects.R;

import java.io.File;

public class EditBrandingActivity extends ImagePickerActivity {
    private final String className = getClass().getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;

    AppCompatActivity hostActivity;
    /**
     * Set by a fragment just before it opens the picker and passed back unchanged to
     * resultListener, so the fragment can tell which request the Uri answers; the business
     * fragment uses 100 for its logo.
     */
    public int pendingRequestCode = 0;
    ActivityResultLauncher<Intent> cutOutLauncher = null;
    BaseProfileFragment businessFragment = null;
    BaseProfileFragment personalFragment = null;
    BaseProfileFragment colorConfigFragment = null;
    protected BrandingProfile presenter = null;
    /**
     * Holds a single listener; setResultListener replaces it, so the most recently registered
     * fragment receives every image result.
     */
    ImageResultListener resultListener = null;

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    public String getToolbarTitle() {
        return "Branding Profile";
    }

    @Override
    public void onImagePicked(ActivityResult result, File imageFile, ImagePickerActivity.ImageSource source) {
        // Only camera and gallery sources go on to CutOut; any other source is ignored and nothing
        // reaches the listener.
        switch (source) {
            case SOURCE_CAMERA:
            case SOURCE_GALLERY:
                Uri imageUri = FileUtils.getUriForFile(EditBrandingActivity.this, imageFile);

                CutOut.request()
                        .source(imageUri)
                        .start(EditBrandingActivity.this, cutOutLauncher);
                break;
        }
    }

    public void setResultListener(ImageResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppController.getInstance().b().y(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_brading);
        ButterKnife.bind(this);

        setupToolbar(toolbar);
        hostActivity = this;

        // Loaded before any fragment is created, because the fragments read and write it through
        // hostActivity.presenter once their views exist.
        presenter = AppController.getInstance().getDataManager().getBrandingProfile(hostActivity);

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity is started.
        cutOutLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Cancelled CutOut runs are dropped silently; a RESULT_OK without a Uri, or any
                // exception while reading it, is logged and shows a generic toast instead.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        Uri imageUri = CutOut.getUri(result.getData());
                        if (imageUri != null) {
                            // With no listener registered, a valid Uri is discarded.
                            if (resultListener != null)
                                resultListener.onImageResult(imageUri, pendingRequestCode);
                        } else {
                            showToast(Gravity.CENTER, getString(R.string.something_went_wrong));
                            AppController.getInstance().getLogger().warn(className,
                                    "CutOut::imageUri is null");
                        }
                    } catch (Exception e) {
                        AppController.getInstance().getLogger().error(className,
                                "CutOut::error", e);
                        showToast(Gravity.CENTER, getString(R.string.something_went_wrong));
                    }
                }
            }
        });

        Bundle extras;
        // Falls back to an empty Bundle so each newInstance gets non-null arguments; all three
        // fragments receive the same Bundle instance.
        if (getIntent() != null && getIntent().getExtras() != null)
            extras = getIntent().getExtras();
        else
            extras = new Bundle();

        // Each fragment is created once and reused on every tab switch, so switching back re-runs
        // that fragment's onCreateView on the same instance.
        businessFragment = UpdateBusinessProfileFragment.newInstance(extras);
        personalFragment = UpdatePersonalProfileFragment.newInstance(extras);
        colorConfigFragment = UpdateColorConfigFragment.newInstance(extras);

        replaceFragment(businessFragment);
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Every item returns true so the bar marks it selected; an id not matched here
                // leaves the current fragment in place.
                switch (item.getItemId()) {
                    case R.id.bottomNavBtnBusinessProfile:
                        replaceFragment(businessFragment);
                        break;

                    case R.id.bottomNavBtnPersonalProfile:
                        replaceFragment(personalFragment);
                        break;

                    case R.id.bottomNavBtnColorConfig:
                        replaceFragment(colorConfigFragment);
                        break;
                }

                return true;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionmenu_app_links_common, menu);
        return super.onCreateOptionsMenu(menu);
    }


    private void replaceFragment(BaseProfileFragment fragment) {
        // replace removes whatever fragment currently fills flFragment, which pauses it, and
        // commit schedules the change rather than running it at once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flFragment, fragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        AppController.getInstance().a().j(this, null);
        // Only fragments still attached and not being removed are saved, since saveProfile touches
        // their bound views and the host's presenter; this all runs before super.onDestroy.
        if (businessFragment != null && businessFragment.isAdded() && !businessFragment.isRemoving())
            businessFragment.saveProfile(true);

        if (personalFragment != null && personalFragment.isAdded() && !personalFragment.isRemoving())
            personalFragment.saveProfile(true);

        if (colorConfigFragment != null && colorConfigFragment.isAdded() && !colorConfigFragment.isRemoving())
            colorConfigFragment.saveProfile(true);

        super.onDestroy();
    }

    /**
     * Implemented by a fragment to receive the Uri of an edited image together with the code held
     * in pendingRequestCode when the picker was opened.
     */
    public interface ImageResultListener {
        void onImageResult(Uri imageUri, int requestCode);
    }
}
