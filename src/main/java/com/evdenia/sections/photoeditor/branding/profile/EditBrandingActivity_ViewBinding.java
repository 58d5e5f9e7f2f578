/*
 * Wires EditBrandingActivity's toolbar and bottomNavigationView fields to views in the given
 * source view, and clears both again on unbind.
 */
package com.evdenia.sections.photoeditor.branding.profile;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import butterknife.internal.Utils;
import com.evdenia.crazyfunnysoundeffects.R;

public class EditBrandingActivity_ViewBinding implements Unbinder {
    private EditBrandingActivity target;

    public EditBrandingActivity_ViewBinding(EditBrandingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, naming the
        // field in the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        EditBrandingActivity target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.bottomNavigationView = null;
    }
}
