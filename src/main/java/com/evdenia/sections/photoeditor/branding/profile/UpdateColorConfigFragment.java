/*
 * Lets the user choose the branding text and background colours and shows them live on a preview
 * title, description and background. Each choice is written into the hosting
 * EditBrandingActivity's presenter and then persisted through the app's data manager. onCreateView
 * binds the views, and setupListeners then registers the handlers and restores the stored radio
 * option, which fires the change handler and repaints the preview. Options 1 and 2 are fixed
 * white-on-black and black-on-white pairs that are saved at once. Option 3 shows the chooser
 * layout and previews the stored custom colours. The checked option id itself is stored by
 * saveProfile(true), which the save button and onPause call.
 */
package com.evdenia.sections.photoeditor.branding.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.tz.AppController;
import com.google.android.tz.ColorPickerDialogBuilder;
import com.google.android.tz.ColorWheel;
import com.google.android.tz.OnColorPickedListener;
import com.evdenia.crazyfunnysoundeffects.R;

public class UpdateColorConfigFragment extends BaseProfileFragment implements View.OnClickListener {

    //region Injected Views
    @BindView(R.id.TextView_brandingPreviewTitle) TextView TextView_brandingPreviewTitle;
    @BindView(R.id.TextView_brandingPreviewDescription) TextView TextView_brandingPreviewDescription;
    @BindView(R.id.LinearLayout_brandingPreviewBackground) LinearLayout LinearLayout_brandingPreviewBackground;
    @BindView(R.id.RadioGroup_textColor) RadioGroup RadioGroup_textColor;
    @BindView(R.id.RadioButton_textColorOption1) RadioButton RadioButton_textColorOption1;
    @BindView(R.id.RadioButton_textColorOption2) RadioButton RadioButton_textColorOption2;
    @BindView(R.id.RadioButton_textColorOption3) RadioButton RadioButton_textColorOption3;
    @BindView(R.id.LinearLayout_textColorChooserParent) LinearLayout LinearLayout_textColorChooserParent;
    @BindView(R.id.ImageButton_selectTextColorBtn) ImageButton ImageButton_selectTextColorBtn;
    @BindView(R.id.ImageButton_selectBgColorBtn) ImageButton ImageButton_selectBgColorBtn;
    @BindView(R.id.btnSaveColorConfig) Button btnSaveColorConfig;
    //endregion

    Integer textColor;
    /**
     * Only option 3 fills these, with the presenter's stored colours or the resource defaults.
     * They are Integer so that a missing stored colour arrives as null and can be told apart from
     * any packed ARGB value.
     */
    Integer backgroundColor;
    /**
     * Cast from getActivity() in onCreateView. Every handler reaches the shared presenter through
     * it, so none of them may run before that assignment.
     */
    EditBrandingActivity activity;

    public UpdateColorConfigFragment(){}

    /**
     * Arguments pass through setArguments on the fresh instance, so newInstance stays the only way
     * to build one with its bundle.
     */
    public static BaseProfileFragment newInstance(Bundle argument){
        UpdateColorConfigFragment profileFragment = new UpdateColorConfigFragment();
        profileFragment.setArguments(argument);
        return profileFragment;
    }

    private void setupListeners(){
        btnSaveColorConfig.setOnClickListener(this);
        ImageButton_selectTextColorBtn.setOnClickListener(this);
        ImageButton_selectBgColorBtn.setOnClickListener(this);
        RadioGroup_textColor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onColorOptionChanged(checkedId);
            }
        });

        // The change listener is registered above, before this restore. Checking the stored button
        // therefore fires onCheckedChanged and repaints the preview from the saved choice. For
        // option 1 or 2 it also rewrites and saves the fixed colours.
        int textColorOptionId = activity.presenter.getTextColorOptionId();
        // RadioGroup.getCheckedRadioButtonId returns -1 when nothing is checked, so a stored -1
        // came from an empty group and the group is left unchecked.
        if(textColorOptionId!=-1){
            RadioButton rb = rootView.findViewById(textColorOptionId);
            // A stored id that names no view in this layout gives null and is ignored.
            if(rb!=null)
                rb.setChecked(true);
        }

    }


    /**
     * Each fixed option sets the presenter's text and background colours and saves the profile on
     * every check. The custom option only reads the stored colours and saves nothing. An id that
     * matches no case, such as -1 when the group is cleared, changes nothing.
     */
    private void onColorOptionChanged(int checked_id){
        switch (checked_id){
            case R.id.RadioButton_textColorOption1:{
                // INVISIBLE rather than GONE keeps the chooser's space, so the screen does not
                // shift when the user switches between options.
                LinearLayout_textColorChooserParent.setVisibility(View.INVISIBLE);
                TextView_brandingPreviewTitle.setTextColor(requireContext().getColor(R.color.white));
                TextView_brandingPreviewDescription.setTextColor(requireContext().getColor(R.color.white));
                LinearLayout_brandingPreviewBackground.setBackgroundColor(requireContext().getColor(R.color.black));
                activity.presenter.setTextColor(requireContext().getColor(R.color.white));
                activity.presenter.setBackgroundColor(requireContext().getColor(R.color.black));
                AppController.getInstance().getDataManager().saveBrandingProfile(activity, activity.presenter);
                break;
            }
            case R.id.RadioButton_textColorOption2:{
                LinearLayout_textColorChooserParent.setVisibility(View.INVISIBLE);
                TextView_brandingPreviewTitle.setTextColor(requireContext().getColor(R.color.black));
                TextView_brandingPreviewDescription.setTextColor(requireContext().getColor(R.color.black));
                LinearLayout_brandingPreviewBackground.setBackgroundColor(requireContext().getColor(R.color.white));
                activity.presenter.setTextColor(requireContext().getColor(R.color.black));
                activity.presenter.setBackgroundColor(requireContext().getColor(R.color.white));
                AppController.getInstance().getDataManager().saveBrandingProfile(activity, activity.presenter);
                break;
            }
            case R.id.RadioButton_textColorOption3:{
                LinearLayout_textColorChooserParent.setVisibility(View.VISIBLE);
                textColor = activity.presenter.getTextColor();
                // Null counts as unset and falls back to the resource default; white, which packs to
                // -1, is a stored colour like any other.
                textColor = textColor!=null ? textColor : requireContext().getColor(R.color.branding_text_default_color);
                backgroundColor = activity.presenter.getBackgroundColor();
                backgroundColor = backgroundColor!=null ? backgroundColor : requireContext().getColor(R.color.branding_bg_default_color);

                // Example: with no stored text colour and a stored background of 0xFF202020, the
                // preview shows the branding_text_default_color resource on that background. The
                // presenter is left unchanged.
                TextView_brandingPreviewTitle.setTextColor(textColor);
                TextView_brandingPreviewDescription.setTextColor(textColor);
                LinearLayout_brandingPreviewBackground.setBackgroundColor(backgroundColor);
                break;
            }

        }

    }

    /**
     * isValid starts true and nothing here changes it, so the result is always true and the save
     * button always shows the success toast. With save false the call stores nothing.
     */
    @Override
    public boolean saveProfile(boolean save){

        boolean isValid = true;

        if(save){
            // Stores whatever the group reports, including -1 when no option is checked.
            // setupListeners later reads that -1 back as nothing to restore.
            activity.presenter.setTextColorOptionId(RadioGroup_textColor.getCheckedRadioButtonId());
            AppController.getInstance().getDataManager().saveBrandingProfile(activity, activity.presenter);
        }

        return isValid;
    }

    /**
     * Delegates to saveProfile(false), which in this fragment changes no view and no stored value.
     */
    public void refreshUi(){
        saveProfile(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_update_color_config, container, false);
        // Must come before setupListeners, which reads activity.presenter. A host other than
        // EditBrandingActivity would fail this cast with a ClassCastException.
        activity = (EditBrandingActivity) getActivity();

        // Must run before setupListeners, since it fills the view fields that the listeners are
        // attached to.
        ButterKnife.bind(this, rootView);
        showToolbarTitle();
        setupListeners();
        refreshUi();
        return rootView;
    }

    @Override
    public String getToolbarTitle() {
        return "Color Config";
    }


    /**
     * Storing the option id on pause keeps the last choice even if save was never pressed.
     */
    @Override
    public void onPause() {
        saveProfile(true);
        super.onPause();
    }

    @Override
    public void onClick(final View view) {
        // Each picker case builds its own dialog. The picked colour is written to the presenter
        // and saved before the preview is updated, and cancel only dismisses.
        Dialog dialog;
        switch (view.getId()){

            case R.id.ImageButton_selectBgColorBtn:{
                dialog = ColorPickerDialogBuilder.with(activity).setTitle("Choose color")
                    .g()
                    .wheelType(ColorWheel.Type.CIRCLE)
                    .setPositiveButton("ok", new OnColorPickedListener() {
                        @Override
                        public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            // Changes only the background. The text colour and the checked radio
                            // option stay as they are.
                            activity.presenter.setBackgroundColor(selectedColor);
                            AppController.getInstance().getDataManager().saveBrandingProfile(activity, activity.presenter);
                            LinearLayout_brandingPreviewBackground.setBackgroundColor(selectedColor);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    })
                    .build();

                // The picker is built but not shown if the activity is finishing or destroyed,
                // since a window shown over it would have no live host.
                if(!activity.isFinishing() && !activity.isDestroyed())
                    dialog.show();
                break;
            }

            case R.id.ImageButton_selectTextColorBtn:{
                dialog = ColorPickerDialogBuilder.with(activity).setTitle("Choose Branding Text Color")
                        .g()
                        .wheelType(ColorWheel.Type.CIRCLE)
                        .setPositiveButton("ok", new OnColorPickedListener() {
                            @Override
                            public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Sets only the text colour, and applies it to both preview text
                                // views so they stay matched.
                                activity.presenter.setTextColor(selectedColor);
                                AppController.getInstance().getDataManager().saveBrandingProfile(activity, activity.presenter);
                                TextView_brandingPreviewTitle.setTextColor(selectedColor);
                                TextView_brandingPreviewDescription.setTextColor(selectedColor);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        })
                        .build();
                if(!activity.isFinishing() && !activity.isDestroyed())
                    dialog.show();
                break;
            }

            case R.id.btnSaveColorConfig:{
                // This stores the checked option id and saves. The colours were already saved when
                // they were chosen.
                if(saveProfile(true)){
                    activity.showToast(android.view.Gravity.CENTER, "Color profile saved successfully.");
                } else {
                    activity.showToast(android.view.Gravity.CENTER, activity.getResources().getString(R.string.branding_warn_msg_to_provide_input));
                }
                break;
            }
        }
    }
}
