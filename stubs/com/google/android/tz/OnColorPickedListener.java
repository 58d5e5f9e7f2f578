package com.google.android.tz;

import android.content.DialogInterface;

/** Stand-in for the colour picker library's OK listener (see ColorPickerDialogBuilder). */
public interface OnColorPickedListener {
    void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
