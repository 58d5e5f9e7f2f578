package com.google.android.tz;

import android.app.Activity;

/**
 * Stand-in for the ad service, which is not rebuilt here: it shows no ads, and the screens keep
 * their banner container empty.
 */
public class AdManager {
    /** Called as a screen is created, before its layout is set. */
    public void y(Activity activity) {
    }

    /** Called as a screen is destroyed. */
    public void j(Activity activity, Runnable onClosed) {
    }
}
