/*
 * Connects the eleven view fields of UpdateBusinessProfileFragment to views found in the given
 * source view, and releases them on unbind. The constructor fills the logo preview and edit
 * button, six text inputs, the logo error label, the social-media radio group and the save button,
 * and unbind sets each of them back to null. ButterKnife.bind(this, rootView) in the fragment is
 * what creates this object.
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

public class UpdateBusinessProfileFragment_ViewBinding implements Unbinder {
    private UpdateBusinessProfileFragment target;

    public UpdateBusinessProfileFragment_ViewBinding(UpdateBusinessProfileFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws, with the quoted
        // text naming the field, so the layout must contain all eleven ids.
        target.ImageView_brandLogo = Utils.findRequiredViewAsType(source, R.id.ImageView_brandLogo, "field 'ImageView_brandLogo'", ImageView.class);
        target.ImageButton_editBrandLogo = Utils.findRequiredViewAsType(source, R.id.ImageButton_editBrandLogo, "field 'ImageButton_editBrandLogo'", ImageButton.class);
        target.EditText_brandName = Utils.findRequiredViewAsType(source, R.id.EditText_brandName, "field 'EditText_brandName'", EditText.class);
        target.EditText_brandContactNumber = Utils.findRequiredViewAsType(source, R.id.EditText_brandContactNumber, "field 'EditText_brandContactNumber'", EditText.class);
        target.EditText_brandEmailId = Utils.findRequiredViewAsType(source, R.id.EditText_brandEmailId, "field 'EditText_brandEmailId'", EditText.class);
        target.EditText_brandAddress = Utils.findRequiredViewAsType(source, R.id.EditText_brandAddress, "field 'EditText_brandAddress'", EditText.class);
        target.EditText_brandWebsite = Utils.findRequiredViewAsType(source, R.id.EditText_brandWebsite, "field 'EditText_brandWebsite'", EditText.class);
        target.EditText_brandTwitterId = Utils.findRequiredViewAsType(source, R.id.EditText_brandTwitterId, "field 'EditText_brandTwitterId'", EditText.class);
        target.TextView_brandLogoError = Utils.findRequiredViewAsType(source, R.id.TextView_brandLogoError, "field 'TextView_brandLogoError'", TextView.class);
        target.RadioGroup_businessSocialMediaLogo = Utils.findRequiredViewAsType(source, R.id.RadioGroup_businessSocialMediaLogo, "field 'RadioGroup_businessSocialMediaLogo'", RadioGroup.class);
        target.btnSaveBusinessProfile = Utils.findRequiredViewAsType(source, R.id.btnSaveBusinessProfile, "field 'btnSaveBusinessProfile'", Button.class);
    }

    @Override
    public void unbind() {
        UpdateBusinessProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a second unbind throws instead of clearing
        // an already released fragment again.
        this.target = null;

        // After this the fragment's view fields are null, so saveProfile or populateFields would
        // throw a NullPointerException if called before binding again.
        target.ImageView_brandLogo = null;
        target.ImageButton_editBrandLogo = null;
        target.EditText_brandName = null;
        target.EditText_brandContactNumber = null;
        target.EditText_brandEmailId = null;
        target.EditText_brandAddress = null;
        target.EditText_brandWebsite = null;
        target.EditText_brandTwitterId = null;
        target.TextView_brandLogoError = null;
        target.RadioGroup_businessSocialMediaLogo = null;
        target.btnSaveBusinessProfile = null;
    }
}
