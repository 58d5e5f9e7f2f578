package com.evdenia.sections.photoeditor.branding.profile;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** A tab of the branding profile screen. */
public abstract class BaseProfileFragment extends Fragment {
    protected View rootView;

    /** Validates the tab's fields; with isOnPauseCall true, writes them to the profile. */
    public abstract boolean saveProfile(boolean isOnPauseCall);

    public abstract String getToolbarTitle();

    /** Puts the tab's title on the host's action bar. */
    protected void U() {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(getToolbarTitle());
    }
}
