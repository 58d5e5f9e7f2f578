package com.evdenia.sections.photoeditor.branding.profile;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** A tab of the branding profile screen. */
public abstract class BaseProfileFragment extends Fragment {
    /**
     * The tab's inflated layout.
     */
    protected View rootView;
    /** The image listener this tab last gave the activity, dropped again when its view goes. */
    EditBrandingActivity.ImageResultListener imageResultListener;

    /** Validates the tab's fields; with isOnPauseCall true, writes them to the profile. */
    public abstract boolean saveProfile(boolean isOnPauseCall);

    /**
     * The text that showToolbarTitle puts on the action bar.
     */
    public abstract String getToolbarTitle();

    /** Puts the tab's title on the host's action bar. */
    protected void showToolbarTitle() {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(getToolbarTitle());
    }

    @Override
    public void onDestroyView() {
        // Releases this tab's views from the activity, unless a tab shown since set its own.
        EditBrandingActivity activity = (EditBrandingActivity) requireActivity();
        // The host must be an EditBrandingActivity. The listeners are compared by identity, so a
        // listener set by another tab since is kept.
        if (activity.resultListener == imageResultListener)
            activity.setResultListener(null);
        super.onDestroyView();
    }
}
