/*
 * Edits the business part of the shared branding profile: a logo image, six required text fields
 * and a social-media radio choice. onCreateView binds the views, registers a listener with the
 * host for edited images, and fills the fields from the host's presenter. saveProfile validates
 * every field, writes values into the presenter only on full saves, and then persists the
 * presenter through the data manager. It runs on pause, on the save button, after a logo is picked
 * and after fields are filled.
 */
package com.evdenia.sections.photoeditor.branding.profile;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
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

public class UpdateBusinessProfileFragment extends BaseProfileFragment implements View.OnClickListener {
    @BindView(R.id.ImageView_brandLogo)
    ImageView ImageView_brandLogo;

    @BindView(R.id.ImageButton_editBrandLogo)
    ImageButton ImageButton_editBrandLogo;

    @BindView(R.id.EditText_brandName)
    EditText EditText_brandName;

    @BindView(R.id.EditText_brandContactNumber)
    EditText EditText_brandContactNumber;

    @BindView(R.id.EditText_brandEmailId)
    EditText EditText_brandEmailId;

    @BindView(R.id.EditText_brandAddress)
    EditText EditText_brandAddress;

    @BindView(R.id.EditText_brandWebsite)
    EditText EditText_brandWebsite;

    @BindView(R.id.EditText_brandTwitterId)
    EditText EditText_brandTwitterId;

    @BindView(R.id.TextView_brandLogoError)
    TextView TextView_brandLogoError;

    @BindView(R.id.RadioGroup_businessSocialMediaLogo)
    RadioGroup RadioGroup_businessSocialMediaLogo;

    @BindView(R.id.btnSaveBusinessProfile)
    Button btnSaveBusinessProfile;

    /**
     * Set in onCreateView by casting getActivity(), so this fragment works only inside
     * EditBrandingActivity; any other host throws ClassCastException.
     */
    EditBrandingActivity hostActivity;
    /**
     * String form of the chosen logo Uri, taken from the stored profile or from a picked image;
     * null or empty counts as no logo.
     */
    public String logoUri;

    public static BaseProfileFragment newInstance(Bundle extras) {
        UpdateBusinessProfileFragment fragment = new UpdateBusinessProfileFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    private void bindListeners() {
        ImageButton_editBrandLogo.setOnClickListener(this);
        btnSaveBusinessProfile.setOnClickListener(this);

        // Registering here replaces any listener set on the host before, so logo results come to
        // this fragment until another fragment registers.
        hostActivity.setResultListener(new EditBrandingActivity.ImageResultListener() {
            @Override
            public void onImageResult(Uri imageUri, int requestCode) {
                // 100 is the request code used when picking the brand logo
                if (requestCode == 100) {
                    // A picked logo only updates logoUri and the preview; saveProfile(false) then
                    // hides the logo error, and the Uri reaches the presenter on the next full
                    // save.
                    logoUri = imageUri.toString();
                    ImageView_brandLogo.setImageURI(imageUri);
                    saveProfile(false);
                }
            }
        });
        imageResultListener = hostActivity.resultListener;
    }

    // Validates all fields; only when isOnPauseCall is true are the values written to the presenter
    @Override
    public boolean saveProfile(boolean isOnPauseCall) {
        boolean isValidToSave = true;
        // All error markers are cleared first so that only fields failing this run show an error.
        TextView_brandLogoError.setVisibility(View.GONE);
        EditText_brandAddress.setError(null);
        EditText_brandContactNumber.setError(null);
        EditText_brandWebsite.setError(null);
        EditText_brandEmailId.setError(null);
        EditText_brandName.setError(null);
        EditText_brandTwitterId.setError(null);

        // On a full save both the Uri and, when the bitmap loads, its encoded image are stored; a
        // failed load leaves the previous encoded image in the presenter.
        if (logoUri != null && logoUri.length() > 0) {
            if (isOnPauseCall) {
                hostActivity.presenter.setLogoUri(logoUri);
                Bitmap bmp = ImageUtils.loadBitmap(hostActivity, Uri.parse(logoUri));
                if (bmp != null) {
                    hostActivity.presenter.setLogoImage(ImageUtils.encodeBitmap(bmp));
                }
            }
        } else {
            isValidToSave = false;
            TextView_brandLogoError.setVisibility(View.VISIBLE);
        }

        // An empty field is never written, so the presenter keeps its earlier value for it while
        // the field is marked as mandatory.
        if (EditText_brandAddress.getText() != null && EditText_brandAddress.getText().length() > 0) {
            if (isOnPauseCall)
                hostActivity.presenter.setAddress(EditText_brandAddress.getText().toString());
        } else {
            isValidToSave = false;
            EditText_brandAddress.
                    setError(getString(R.string.branding_error_mandatory_field));
        }

        if (EditText_brandContactNumber.getText() != null && EditText_brandContactNumber.getText().length() > 0) {
            if (isOnPauseCall)
                hostActivity.presenter.setContactNumber(EditText_brandContactNumber.getText().toString());
        } else {
            isValidToSave = false;
            EditText_brandContactNumber.setError(getString(R.string.branding_error_mandatory_field));
        }

        if (EditText_brandWebsite.getText() != null && EditText_brandWebsite.getText().length() > 0) {
            if (isOnPauseCall)
                hostActivity.presenter.setWebsite(EditText_brandWebsite.getText().toString());
        } else {
            isValidToSave = false;
            EditText_brandWebsite.setError(getString(R.string.branding_error_mandatory_field));
        }

        if (EditText_brandEmailId.getText() != null && EditText_brandEmailId.getText().length() > 0) {
            if (isOnPauseCall)
                hostActivity.presenter.setEmailId(EditText_brandEmailId.getText().toString());
        } else {
            isValidToSave = false;
            EditText_brandEmailId.setError(getString(R.string.branding_error_mandatory_field));
        }

        if (EditText_brandName.getText() != null && EditText_brandName.getText().length() > 0) {
            if (isOnPauseCall)
                hostActivity.presenter.setName(EditText_brandName.getText().toString());
        } else {
            isValidToSave = false;
            EditText_brandName.setError(getString(R.string.branding_error_mandatory_field));
        }

        if (EditText_brandTwitterId.getText() != null && EditText_brandTwitterId.getText().length() > 0) {
            if (isOnPauseCall)
                hostActivity.presenter.setTwitterId(EditText_brandTwitterId.getText().toString());
        } else {
            isValidToSave = false;
            EditText_brandTwitterId.setError(getString(R.string.branding_error_mandatory_field));
        }

        // Unlike the checked fields, the radio choice is written on every call and the presenter
        // is persisted on every call, valid or not; with nothing selected the stored id is -1.
        hostActivity.presenter.setSocialMediaLogoId(RadioGroup_businessSocialMediaLogo.getCheckedRadioButtonId());

        AppController.getInstance().getDataManager().saveBrandingProfile(hostActivity, hostActivity.presenter);
        // True only when the logo and all six text fields are non-empty; for example, an empty
        // website alone returns false with one error shown, while the other five values are still
        // written on a full save.
        return isValidToSave;
    }

    public void populateFields() {
        EditText_brandAddress.setText(hostActivity.presenter.getAddress());
        EditText_brandTwitterId.setText(hostActivity.presenter.getTwitterId());
        EditText_brandName.setText(hostActivity.presenter.getName());
        EditText_brandEmailId.setText(hostActivity.presenter.getEmailId());
        EditText_brandWebsite.setText(hostActivity.presenter.getWebsite());
        EditText_brandContactNumber.setText(hostActivity.presenter.getContactNumber());
        // A null stored logo leaves logoUri as it was, so the logo error appears unless a logo was
        // already picked on this instance.
        String storedLogoUri = hostActivity.presenter.getLogoUri();
        if (storedLogoUri != null) {
            logoUri = storedLogoUri;
            ImageView_brandLogo.setImageURI(Uri.parse(storedLogoUri));
        }
        int socialLogoId = hostActivity.presenter.getSocialMediaLogoId();
        // findViewById returns null when the stored id is not a button in this group, such as -1,
        // and then nothing is checked.
        RadioButton rb = RadioGroup_businessSocialMediaLogo.findViewById(socialLogoId);
        if (rb != null)
            rb.setChecked(true);
        // Runs a validation pass on the loaded values so missing fields show their errors as soon
        // as the page opens.
        saveProfile(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_update_business_profile, container, false);
        // hostActivity must be set before bindListeners and populateFields, and ButterKnife.bind
        // must run before either touches a bound view.
        hostActivity = (EditBrandingActivity) getActivity();
        ButterKnife.bind(this, rootView);
        showToolbarTitle();
        bindListeners();
        populateFields();
        return rootView;
    }

    @Override
    public void onPause() {
        // Writes the current input into the presenter whenever the fragment pauses, including when
        // the host swaps it for another tab.
        saveProfile(true);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ImageButton_editBrandLogo:
                // 100 must be stored before opening the picker, because the host passes it back to
                // the listener, which acts only on 100.
                hostActivity.pendingRequestCode = 100;
                hostActivity.openImagePicker(3,
                        requireContext().getString(R.string.branding_label_brand_logo));
                break;
            case R.id.btnSaveBusinessProfile:
                // The toast reports validity only; values are written and persisted either way.
                if (saveProfile(true)) {
                    hostActivity.showToast(Gravity.CENTER, "Business profile saved successfully.");
                } else
                    hostActivity.showToast(Gravity.CENTER,
                            hostActivity.getResources().getString(R.string.branding_warn_msg_to_provide_input));
                break;

        }
    }

    @Override
    public String getToolbarTitle() {
        return "Business Profile";
    }
}
