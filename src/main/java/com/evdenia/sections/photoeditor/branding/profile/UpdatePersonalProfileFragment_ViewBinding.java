/*
 * Binds the personal profile fragment's view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each view by id and assigns it, cast to the field's type.
 * unbind nulls the same fields, so the fragment holds no views once its layout is gone, and it may
 * run only once per binding.
 */
package com.evdenia.sections.photoeditor.branding.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenia.crazyfunnysoundeffects.R;

public class UpdatePersonalProfileFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null marks the bindings as already cleared.
     */
    private UpdatePersonalProfileFragment target;

    public UpdatePersonalProfileFragment_ViewBinding(UpdatePersonalProfileFragment target, View source) {
        this.target = target;

        // Each lookup is required, so the layout must contain every id. The quoted field
        // description is what ButterKnife puts into its error when a view is missing or of the
        // wrong type.
        target.EditText_personalName = Utils.findRequiredViewAsType(source, R.id.EditText_personalName, "field 'EditText_personalName'", EditText.class);
        target.EditText_personalDesignation = Utils.findRequiredViewAsType(source, R.id.EditText_personalDesignation, "field 'EditText_personalDesignation'", EditText.class);
        target.ImageButton_editPersonalLogo = Utils.findRequiredViewAsType(source, R.id.ImageButton_editPersonalLogo, "field 'ImageButton_editPersonalLogo'", ImageButton.class);
        target.ImageView_personalLogo = Utils.findRequiredViewAsType(source, R.id.ImageView_personalLogo, "field 'ImageView_personalLogo'", ImageView.class);
        target.EditText_personalContactNumber = Utils.findRequiredViewAsType(source, R.id.EditText_personalContactNumber, "field 'EditText_personalContactNumber'", EditText.class);
        target.EditText_personalEmailId = Utils.findRequiredViewAsType(source, R.id.EditText_personalEmailId, "field 'EditText_personalEmailId'", EditText.class);
        target.EditText_personalWebsite = Utils.findRequiredViewAsType(source, R.id.EditText_personalWebsite, "field 'EditText_personalWebsite'", EditText.class);
        target.EditText_personalTwitterId = Utils.findRequiredViewAsType(source, R.id.EditText_personalTwitterId, "field 'EditText_personalTwitterId'", EditText.class);
        target.RadioGroup_personalSocialMediaLogo = Utils.findRequiredViewAsType(source, R.id.RadioGroup_personalSocialMediaLogo, "field 'RadioGroup_personalSocialMediaLogo'", RadioGroup.class);
        target.btnSavePersonalProfile = Utils.findRequiredViewAsType(source, R.id.btnSavePersonalProfile, "field 'btnSavePersonalProfile'", Button.class);
        target.TextView_personalLogoError = Utils.findRequiredViewAsType(source, R.id.TextView_personalLogoError, "field 'TextView_personalLogoError'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdatePersonalProfileFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the binding's own reference to the fragment before clearing the fragment's fields.
        this.target = null;

        // Clears exactly the fields bound in the constructor. A new binding needs a matching line
        // in both places, or the fragment keeps a stale view.
        target.EditText_personalName = null;
        target.EditText_personalDesignation = null;
        target.ImageButton_editPersonalLogo = null;
        target.ImageView_personalLogo = null;
        target.EditText_personalContactNumber = null;
        target.EditText_personalEmailId = null;
        target.EditText_personalWebsite = null;
        target.EditText_personalTwitterId = null;
        target.RadioGroup_personalSocialMediaLogo = null;
        target.btnSavePersonalProfile = null;
        target.TextView_personalLogoError = null;
    }
}
