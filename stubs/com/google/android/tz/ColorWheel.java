package com.google.android.tz;

/**
 * Stand-in for the colour picker library's wheel types (see ColorPickerDialogBuilder); the
 * stand-in draws no wheel.
 */
public class ColorWheel {
    public enum Type { CIRCLE }
}
