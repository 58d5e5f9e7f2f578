/*
 * Fills the eleven view fields of UpdateColorConfigFragment from the inflated layout and clears
 * them again on unbind. ButterKnife.bind(this, rootView) in the fragment's onCreateView leads
 * here. The fields are therefore usable only after that call and only until unbind. The target
 * reference doubles as the bound state: the constructor sets it and the first unbind clears it.
 */
package com.evdenia.sections.photoeditor.branding.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evdenia.crazyfunnysoundeffects.R;

public class UpdateColorConfigFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it to detect a second call.
     */
    private UpdateColorConfigFragment target;

    /**
     * If any id is missing from the layout, or its view is of another class, the lookup fails
     * here. The fragment never sees a partly filled set of fields.
     */
    public UpdateColorConfigFragment_ViewBinding(UpdateColorConfigFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType is given the view id, a field description for its messages, and the expected
        // class. The result is assigned straight to the matching field.
        target.TextView_brandingPreviewTitle = Utils.findRequiredViewAsType(source, R.id.TextView_brandingPreviewTitle, "field 'TextView_brandingPreviewTitle'", TextView.class);
        target.TextView_brandingPreviewDescription = Utils.findRequiredViewAsType(source, R.id.TextView_brandingPreviewDescription, "field 'TextView_brandingPreviewDescription'", TextView.class);
        target.LinearLayout_brandingPreviewBackground = Utils.findRequiredViewAsType(source, R.id.LinearLayout_brandingPreviewBackground, "field 'LinearLayout_brandingPreviewBackground'", LinearLayout.class);
        target.RadioGroup_textColor = Utils.findRequiredViewAsType(source, R.id.RadioGroup_textColor, "field 'RadioGroup_textColor'", RadioGroup.class);
        target.RadioButton_textColorOption1 = Utils.findRequiredViewAsType(source, R.id.RadioButton_textColorOption1, "field 'RadioButton_textColorOption1'", RadioButton.class);
        target.RadioButton_textColorOption2 = Utils.findRequiredViewAsType(source, R.id.RadioButton_textColorOption2, "field 'RadioButton_textColorOption2'", RadioButton.class);
        target.RadioButton_textColorOption3 = Utils.findRequiredViewAsType(source, R.id.RadioButton_textColorOption3, "field 'RadioButton_textColorOption3'", RadioButton.class);
        target.LinearLayout_textColorChooserParent = Utils.findRequiredViewAsType(source, R.id.LinearLayout_textColorChooserParent, "field 'LinearLayout_textColorChooserParent'", LinearLayout.class);
        target.ImageButton_selectTextColorBtn = Utils.findRequiredViewAsType(source, R.id.ImageButton_selectTextColorBtn, "field 'ImageButton_selectTextColorBtn'", ImageButton.class);
        target.ImageButton_selectBgColorBtn = Utils.findRequiredViewAsType(source, R.id.ImageButton_selectBgColorBtn, "field 'ImageButton_selectBgColorBtn'", ImageButton.class);
        target.btnSaveColorConfig = Utils.findRequiredViewAsType(source, R.id.btnSaveColorConfig, "field 'btnSaveColorConfig'", Button.class);
    }

    @Override
    public void unbind() {
        UpdateColorConfigFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call has
        // already nulled target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as spent, while the local copy is still
        // used for the nulling.
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment itself lives on. Any
        // fragment code that touches them afterwards would hit a NullPointerException.
        target.TextView_brandingPreviewTitle = null;
        target.TextView_brandingPreviewDescription = null;
        target.LinearLayout_brandingPreviewBackground = null;
        target.RadioGroup_textColor = null;
        target.RadioButton_textColorOption1 = null;
        target.RadioButton_textColorOption2 = null;
        target.RadioButton_textColorOption3 = null;
        target.LinearLayout_textColorChooserParent = null;
        target.ImageButton_selectTextColorBtn = null;
        target.ImageButton_selectBgColorBtn = null;
        target.btnSaveColorConfig = null;
    }
}
