package com.google.android.tz;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** The base of the app's screens: a toolbar as the action bar, and toasts. */
public abstract class d8 extends AppCompatActivity {
    /** The id of the ad banner container in the screen's layout. */
    public abstract int F();

    /** The screen's title. */
    public abstract String H();

    /** Makes the toolbar the action bar, titled H(), with a back arrow that closes the screen. */
    public void Q(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        setTitle(H());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void showToast(int gravity, String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
