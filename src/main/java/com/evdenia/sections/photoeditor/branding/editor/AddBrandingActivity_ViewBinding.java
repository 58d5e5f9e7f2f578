/*
 * Wires AddBrandingActivity's viewPager and toolbar fields to views in the given source view, and
 * clears them again on unbind.
 */
package com.evdenia.sections.photoeditor.branding.editor;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.crazyfunnysoundeffects.R;

public class AddBrandingActivity_ViewBinding implements Unbinder {
    private AddBrandingActivity target;

    public AddBrandingActivity_ViewBinding(AddBrandingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AddBrandingActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.toolbar = null;
    }
}
