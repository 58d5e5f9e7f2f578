/*
 * Edits the personal branding details and the social media logo choice and mirrors them into the
 * hosting EditBrandingActivity's presenter. onCreateView binds the views and registers an
 * image-result listener with the activity. It then calls populateFields, which loads the
 * presenter's values and runs a validation pass. saveProfile is both validator and writer: it
 * marks every empty field and copies the filled ones into the presenter only when asked to save.
 * On every call it also stores the social logo choice and persists the profile. The logo comes
 * back from the activity's image picker under request code 101, which onClick sets before opening
 * the picker.
 */
package com.evdenia.sections.photoeditor.branding.profile;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.tz.AppController;
import com.google.android.tz.ImageUtils;
import com.evdenia.crazyfunnysoundeffects.R;

public class UpdatePersonalProfileFragment extends BaseProfileFragment implements View.OnClickListener {
    //region Injected Views
     @BindView(R.id.EditText_personalName) EditText EditText_personalName;
     @BindView(R.id.EditText_personalDesignation) EditText EditText_personalDesignation;
     @BindView(R.id.ImageButton_editPersonalLogo) ImageButton ImageButton_editPersonalLogo;
     @BindView(R.id.ImageView_personalLogo) ImageView ImageView_personalLogo;
     @BindView(R.id.EditText_personalContactNumber) EditText EditText_personalContactNumber;
     @BindView(R.id.EditText_personalEmailId) EditText EditText_personalEmailId;
     @BindView(R.id.EditText_personalWebsite) EditText EditText_personalWebsite;
     @BindView(R.id.EditText_personalTwitterId) EditText EditText_personalTwitterId;
     @BindView(R.id.RadioGroup_personalSocialMediaLogo) RadioGroup RadioGroup_personalSocialMediaLogo;
     @BindView(R.id.btnSavePersonalProfile) Button btnSavePersonalProfile;
     @BindView(R.id.TextView_personalLogoError) TextView TextView_personalLogoError;

    //endregion


    EditBrandingActivity activity;

    public static BaseProfileFragment newInstance(Bundle argument) {
        UpdatePersonalProfileFragment profileFragment = new UpdatePersonalProfileFragment();
        profileFragment.setArguments(argument);
        return profileFragment;
    }

    public UpdatePersonalProfileFragment(){}


    private void setupListeners(){
        btnSavePersonalProfile.setOnClickListener(this);
        ImageButton_editPersonalLogo.setOnClickListener(this);
        activity.setResultListener(new EditBrandingActivity.ImageResultListener() {
            @Override
            public void onImageResult(Uri imageUri, int requestCode) {
                // Only results tagged 101, the code that onClick sets before opening the picker,
                // are taken as this fragment's logo.
                if(requestCode == 101){
                    logoUri = imageUri.toString();
                    ImageView_personalLogo.setImageURI(imageUri);
                    // Runs with save false to clear the logo error now that a URI exists. The call
                    // still writes the social logo choice and saves the profile, but the logo URI
                    // reaches the presenter only on a later saveProfile(true).
                    saveProfile(false);
                }
            }
        });
        // Copies the activity's resultListener field into this fragment's imageResultListener.
        imageResultListener = activity.resultListener;
    }


    //region Personal Profile

    public String logoUri;
    /**
     * Errors from the last pass are cleared first. Each field is then checked in turn with no
     * early return, so one call flags every empty field at once. A field counts as filled when its
     * text length is above zero, so whitespace such as two spaces passes. Example: with only the
     * name and website empty, both get the mandatory-field error, the other four texts are stored
     * when saving, and the result is false.
     */
    @Override
    public boolean saveProfile(boolean save){
        TextView_personalLogoError.setVisibility(View.GONE);
        EditText_personalDesignation.setError(null);
        EditText_personalContactNumber.setError(null);
        EditText_personalWebsite.setError(null);
        EditText_personalEmailId.setError(null);
        EditText_personalName.setError(null);
        EditText_personalTwitterId.setError(null);
        boolean isValid = true;


        //LOGO
        if(logoUri!=null && logoUri.length()>0){

            if(save){
                // The logo is loaded from its URI and stored as an encoded bitmap. If loading
                // returns null, the encoded image keeps its old value but the URI is still stored.
                Bitmap bitmap = ImageUtils.loadBitmap(activity, Uri.parse(logoUri));
                if(bitmap!=null)
                    activity.presenter.setPersonalLogoImage(ImageUtils.encodeBitmap(bitmap));
                activity.presenter.setPersonalLogoUri(logoUri);
            }

        } else {
            TextView_personalLogoError.setVisibility(View.VISIBLE);
            isValid = false;
        }

        //Designation
        if(EditText_personalDesignation.getText()!=null && EditText_personalDesignation.getText().length()>0){

            if(save)
                activity.presenter.setPersonalDesignation(EditText_personalDesignation.getText().toString());



        } else {
            EditText_personalDesignation.setError(getString(R.string.branding_error_mandatory_field));
            isValid = false;
        }


        //Contact Number
        if(EditText_personalContactNumber.getText()!=null && EditText_personalContactNumber.getText().length()>0){

            if(save)
                activity.presenter.setPersonalContactNumber(EditText_personalContactNumber.getText().toString());


        } else {
            EditText_personalContactNumber.setError(getString(R.string.branding_error_mandatory_field));
            isValid = false;
        }


        //Website
        if(EditText_personalWebsite.getText()!=null && EditText_personalWebsite.getText().length()>0){

            if(save)
                activity.presenter.setPersonalWebsite(EditText_personalWebsite.getText().toString());


        } else {
            EditText_personalWebsite.setError(getString(R.string.branding_error_mandatory_field));
            isValid = false;
        }


        //Email Id
        if(EditText_personalEmailId.getText()!=null && EditText_personalEmailId.getText().length()>0){

            if(save)
                activity.presenter.setPersonalEmailId(EditText_personalEmailId.getText().toString());


        } else {
            EditText_personalEmailId.setError(getString(R.string.branding_error_mandatory_field));
            isValid = false;
        }


        //Full Name
        if(EditText_personalName.getText()!=null && EditText_personalName.getText().length()>0){

            if(save)
                activity.presenter.setPersonalName(EditText_personalName.getText().toString());


        } else {
            EditText_personalName.setError(getString(R.string.branding_error_mandatory_field));
            isValid = false;
        }


        //Social Media Id
        if(EditText_personalTwitterId.getText()!=null && EditText_personalTwitterId.getText().length()>0){

            if(save)
                activity.presenter.setPersonalTwitterId(EditText_personalTwitterId.getText().toString());
        } else {
            EditText_personalTwitterId.setError(getString(R.string.branding_error_mandatory_field));
            isValid = false;
        }



        //populate Remaining fields
        activity.presenter.setPersonalSocialMediaLogoId(RadioGroup_personalSocialMediaLogo.getCheckedRadioButtonId());
        // The social logo id and this persist call run whatever the value of save, so the
        // validation-only calls from populateFields and the image listener also write to storage.
        // The id is -1 when no button is checked.
        AppController.getInstance().getDataManager().saveBrandingProfile(activity, activity.presenter);

        return isValid;
    }

    /**
     * Copies the stored values into the views, then validates so that missing fields show errors
     * as soon as the screen opens.
     */
    public void populateFields(){
        EditText_personalDesignation.setText(activity.presenter.getPersonalDesignation());
        EditText_personalTwitterId.setText(activity.presenter.getPersonalTwitterId());
        EditText_personalName.setText(activity.presenter.getPersonalName());
        EditText_personalEmailId.setText(activity.presenter.getPersonalEmailId());
        EditText_personalWebsite.setText(activity.presenter.getPersonalWebsite());
        EditText_personalContactNumber.setText(activity.presenter.getPersonalContactNumber());
        String storedLogoUri = activity.presenter.getPersonalLogoUri();
        // A null stored URI leaves logoUri untouched, so a logo already picked by this fragment
        // instance is kept.
        if(storedLogoUri!=null){
            logoUri = storedLogoUri;
            ImageView_personalLogo.setImageURI(Uri.parse(logoUri));
        }
        int socialLogoId = activity.presenter.getPersonalSocialMediaLogoId();
        // A stored -1, or an id that is not in this group, finds no button and leaves the group
        // unchecked.
        RadioButton rb = RadioGroup_personalSocialMediaLogo.findViewById(socialLogoId);
        if(rb!=null)
            rb.setChecked(true);
        saveProfile(false);
    }

    //endregion
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_update_personal_profile, container, false);
        // Must come before setupListeners and populateFields, since both go through
        // activity.presenter.
        activity = (EditBrandingActivity) getActivity();

        ButterKnife.bind(this, rootView);
        showToolbarTitle();

        setupListeners();
        // Runs after binding because it writes into the bound views and calls saveProfile, which
        // saves the profile.
        populateFields();
        return rootView;
    }

    @Override
    public String getToolbarTitle() {
        return "Personal Profile";
    }


    @Override
    public void onPause() {
        // Saves on pause whatever fields are valid, even if the form as a whole is not.
        saveProfile(true);
        super.onPause();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.ImageButton_editPersonalLogo:{
                // Set before opening the picker so the result carries 101, the only code the
                // listener from setupListeners accepts.
                activity.pendingRequestCode = 101;
                activity.openImagePicker(3, requireContext().getString(R.string.branding_label_personal_logo));
                break;
            }
            case R.id.btnSavePersonalProfile:{
                // A false result still stores the valid fields and saves the profile, so the
                // warning toast does not mean that nothing was kept.
                if(saveProfile(true)){
                    activity.showToast(android.view.Gravity.CENTER, "Personal profile saved successfully.");
                } else {
                    activity.showToast(android.view.Gravity.CENTER, activity.getResources().getString(R.string.branding_warn_msg_to_provide_input));
                }
                break;
            }
        }
    }
}
