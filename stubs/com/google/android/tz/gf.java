package com.google.android.tz;

import android.content.DialogInterface;

/** Stand-in for the colour picker library's OK listener (see if_). */
public interface gf {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
