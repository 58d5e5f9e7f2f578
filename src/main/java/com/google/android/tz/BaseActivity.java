package com.google.android.tz;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** The base of the app's screens: a toolbar as the action bar, and toasts. */
public abstract class BaseActivity extends AppCompatActivity {
    /** The id of the ad banner container in the screen's layout. */
    public abstract int getAdContainerId();

    /** The screen's title. */
    public abstract String getToolbarTitle();

    /**
     * Makes the toolbar the action bar, with the screen's title and a back arrow that closes the
     * screen.
     */
    public void setupToolbar(Toolbar toolbar) {
        // This must come first, because the action bar used below is null until the toolbar is set
        // as it.
        setSupportActionBar(toolbar);
        setTitle(getToolbarTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen instead of navigating to a parent; returning true marks the event as
        // handled.
        finish();
        return true;
    }

    public void showToast(int gravity, String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        // Placed by gravity, with no offset.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
