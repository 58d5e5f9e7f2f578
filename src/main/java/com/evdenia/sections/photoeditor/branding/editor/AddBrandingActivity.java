/*
 * Shows a branding editor screen whose pages come from a ViewPager2 adapter picked when the screen
 * is created, based on the launching Intent. onCreate inflates the layout, binds the toolbar and
 * pager through ButterKnife, then reads the image URL extra and hands it to whichever adapter it
 * builds.
 */
package com.evdenia.sections.photoeditor.branding.editor;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.tz.BaseActivity;
import com.google.android.tz.AppController;
import com.google.android.tz.BrandingProfile;
import com.evdenia.crazyfunnysoundeffects.R;

public class AddBrandingActivity extends BaseActivity {

    private final String className = getClass().getSimpleName();
    public BrandingProfile presenter = null;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    AppCompatActivity hostActivity;
    BrandingPagerAdapter pagerAdapter;
    String imageUrl;

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppController.getInstance().b().y(this);
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because binding looks up viewPager and
        // toolbar in the inflated layout and throws if they are absent.
        setContentView(R.layout.activity_add_brading);
        ButterKnife.bind(this);

        setupToolbar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_button));
        setSupportActionBar(toolbar);

        hostActivity = this;
        imageUrl = getIntent().getStringExtra("BUNDLE_KEY_URL");
        // A selected-item extra of exactly 1 picks the URL adapter; any other value, including the
        // default -1 when the extra is missing, falls through to the default adapter.
        if (getIntent().getIntExtra("BUNDLE_KEY_SELECTED_ITEM", -1) == 1) {

            pagerAdapter = new UrlBrandingPagerAdapter(hostActivity, imageUrl);
        }else
            pagerAdapter = new DefaultBrandingPagerAdapter(hostActivity, imageUrl);

        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    protected void onDestroy() {
        AppController.getInstance().a().j(this, null);
        super.onDestroy();
    }
}
