/*
 * Builds one page of the two-page branding pager. It reads the saved profile through the app's
 * DataManager and uses the business fields for position 0 and the personal fields otherwise,
 * filling logo, name, contact lines and colours. The page image comes from the pager adapter of
 * the hosting AddBrandingActivity, so the fragment only works inside that activity, after its
 * pagerAdapter field is set.
 */
package com.evdenia.sections.photoeditor.branding.editor;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.tz.AppController;
import com.google.android.tz.BrandingProfile;
import com.evdenia.crazyfunnysoundeffects.R;

/** A page of the branding pager: the image with the saved business (page 0) or personal branding. */
public class BrandingPageFragment extends Fragment {

    /**
     * The position goes into the arguments Bundle rather than a field, so it survives the
     * framework recreating the fragment.
     */
    static BrandingPageFragment newInstance(int position) {
        BrandingPageFragment fragment = new BrandingPageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branding_page, container, false);
        BrandingProfile profile = AppController.getInstance().getDataManager().getBrandingProfile(requireContext());
        // Only position 0 is business; 1, or any other value, shows the personal branding.
        boolean business = requireArguments().getInt("position") == 0;

        String logoUri = business ? profile.getLogoUri() : profile.getPersonalLogoUri();
        // With no stored logo, the ImageView keeps whatever the layout gives it.
        if (logoUri != null)
            ((ImageView) view.findViewById(R.id.ImageView_pageLogo)).setImageURI(Uri.parse(logoUri));
        String[] details = business
                ? new String[]{profile.getContactNumber(), profile.getEmailId(), profile.getWebsite(), profile.getTwitterId()}
                : new String[]{profile.getPersonalContactNumber(), profile.getPersonalEmailId(),
                profile.getPersonalWebsite(), profile.getPersonalTwitterId()};
        // Null details are skipped, and a newline goes only between present ones. For example,
        // contact "555" and website "ex.com" with null email and Twitter give "555\nex.com".
        StringBuilder text = new StringBuilder();
        for (String detail : details)
            if (detail != null)
                text.append(text.length() > 0 ? "\n" : "").append(detail);

        TextView name = view.findViewById(R.id.TextView_pageName);
        TextView detailsView = view.findViewById(R.id.TextView_pageDetails);
        name.setText(business ? profile.getName() : profile.getPersonalName());
        detailsView.setText(text);
        Integer textColor = profile.getTextColor();
        Integer backgroundColor = profile.getBackgroundColor();
        // One text colour and one background colour serve both pages; a null (unset) value falls
        // back to the default colour resources.
        int color = textColor != null ? textColor : requireContext().getColor(R.color.branding_text_default_color);
        name.setTextColor(color);
        detailsView.setTextColor(color);
        view.findViewById(R.id.LinearLayout_pageBranding).setBackgroundColor(backgroundColor != null
                ? backgroundColor : requireContext().getColor(R.color.branding_bg_default_color));

        ImageView image = view.findViewById(R.id.ImageView_pageImage);
        BrandingPagerAdapter adapter = ((AddBrandingActivity) requireActivity()).pagerAdapter;
        // Without an image address the image view is hidden. loadImage is reached only with a
        // non-null imageUrl, which both subclasses dereference.
        if (adapter.imageUrl != null)
            adapter.loadImage(image);
        else
            image.setVisibility(View.GONE);
        return view;
    }
}
