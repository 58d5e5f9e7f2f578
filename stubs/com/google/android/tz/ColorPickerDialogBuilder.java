package com.google.android.tz;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the colour picker library's dialog builder, which no registry serves: instead of a
 * wheel, a swatch and three sliders for red, green and blue let a person pick any colour.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final SeekBar[] sliders = new SeekBar[3];
    private final View swatch;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        content.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        for (int k = 0; k < 3; k++) {
            sliders[k] = new SeekBar(context);
            sliders[k].setMax(255);
            ColorStateList channel = ColorStateList.valueOf(new int[]{Color.RED, Color.GREEN, Color.BLUE}[k]);
            sliders[k].setProgressTintList(channel);
            sliders[k].setThumbTintList(channel);
            sliders[k].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    swatch.setBackgroundColor(color());
                }
                public void onStartTrackingTouch(SeekBar seekBar) {}
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });
            content.addView(sliders[k]);
        }
        swatch.setBackgroundColor(color());
        builder.setView(content);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    private int color() {
        return Color.rgb(sliders[0].getProgress(), sliders[1].getProgress(), sliders[2].getProgress());
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /** A display option of the library; the sliders have none to set. */
    public ColorPickerDialogBuilder g() {
        return this;
    }

    /** The wheel type; the stand-in draws no wheel. */
    public ColorPickerDialogBuilder wheelType(ColorWheel.Type wheelType) {
        return this;
    }

    /** The OK button: hands the picked colour to listener. */
    public ColorPickerDialogBuilder setPositiveButton(String text, OnColorPickedListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.onColorPicked(dialog, color(), new Integer[]{color()}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public Dialog build() {
        return builder.create();
    }
}
