package com.evdenia.sections.photoeditor.branding.editor;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Two pages over one image: the first with the business branding, the second with the personal
 * one. Subclasses say where the image comes from.
 */
public abstract class BrandingPagerAdapter extends FragmentStateAdapter {
    /**
     * One address serves both pages; each page loads it on its own.
     */
    protected final String imageUrl;

    protected BrandingPagerAdapter(FragmentActivity activity, String imageUrl) {
        super(activity);
        this.imageUrl = imageUrl;
    }

    /** Shows the image behind imageUrl in target. */
    abstract void loadImage(ImageView target);

    @Override
    public int getItemCount() {
        // Always two: position 0 is the business page and 1 is the personal page.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Builds a new fragment on every call, as FragmentStateAdapter expects.
        return BrandingPageFragment.newInstance(position);
    }
}
