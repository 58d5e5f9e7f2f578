/*
 * Persists a BrandingProfile in the private preferences file "branding_profile", one key per
 * field, named after the field. getBrandingProfile builds a new object on each call, so edits to a
 * returned profile reach storage only through saveBrandingProfile. The two methods must use the
 * same key names and defaults; a key spelled differently on one side would always read back as
 * unset.
 */
package com.google.android.tz;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the branding profile in SharedPreferences, one value per field. */
public class DataManager {
    /**
     * Both reading and saving go through this, so they always use the same file, visible only to
     * this app.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("branding_profile", Context.MODE_PRIVATE);
    }

    /** The saved branding profile, or a fresh one when nothing is saved. */
    public BrandingProfile getBrandingProfile(Context context) {
        SharedPreferences p = prefs(context);
        BrandingProfile profile = new BrandingProfile();
        // A missing string key reads as null, the profile's "unset" value.
        profile.address = p.getString("address", null);
        profile.emailId = p.getString("emailId", null);
        profile.logoUri = p.getString("logoUri", null);
        profile.logoImage = p.getString("logoImage", null);
        profile.contactNumber = p.getString("contactNumber", null);
        profile.name = p.getString("name", null);
        profile.twitterId = p.getString("twitterId", null);
        profile.website = p.getString("website", null);
        // A missing id reads as -1, the profile's own default.
        profile.socialMediaLogoId = p.getInt("socialMediaLogoId", -1);
        profile.personalName = p.getString("personalName", null);
        profile.personalDesignation = p.getString("personalDesignation", null);
        profile.personalContactNumber = p.getString("personalContactNumber", null);
        profile.personalEmailId = p.getString("personalEmailId", null);
        profile.personalWebsite = p.getString("personalWebsite", null);
        profile.personalTwitterId = p.getString("personalTwitterId", null);
        profile.personalLogoUri = p.getString("personalLogoUri", null);
        profile.personalLogoImage = p.getString("personalLogoImage", null);
        profile.personalSocialMediaLogoId = p.getInt("personalSocialMediaLogoId", -1);
        // Any int is a valid colour, including 0 (fully transparent), so no int default can mean
        // "unset". contains decides instead: a stored 0 reads back as 0, and a missing key as
        // null.
        profile.textColor = p.contains("textColor") ? p.getInt("textColor", 0) : null;
        profile.backgroundColor = p.contains("backgroundColor") ? p.getInt("backgroundColor", 0) : null;
        profile.textColorOptionId = p.getInt("textColorOptionId", -1);
        return profile;
    }

    /** Stores every field of the profile; a null text or colour removes the stored value. */
    public void saveBrandingProfile(Context context, BrandingProfile profile) {
        // putString with a null value removes that key, so a null text clears what was stored.
        SharedPreferences.Editor e = prefs(context).edit()
                .putString("address", profile.address)
                .putString("emailId", profile.emailId)
                .putString("logoUri", profile.logoUri)
                .putString("logoImage", profile.logoImage)
                .putString("contactNumber", profile.contactNumber)
                .putString("name", profile.name)
                .putString("twitterId", profile.twitterId)
                .putString("website", profile.website)
                .putInt("socialMediaLogoId", profile.socialMediaLogoId)
                .putString("personalName", profile.personalName)
                .putString("personalDesignation", profile.personalDesignation)
                .putString("personalContactNumber", profile.personalContactNumber)
                .putString("personalEmailId", profile.personalEmailId)
                .putString("personalWebsite", profile.personalWebsite)
                .putString("personalTwitterId", profile.personalTwitterId)
                .putString("personalLogoUri", profile.personalLogoUri)
                .putString("personalLogoImage", profile.personalLogoImage)
                .putInt("personalSocialMediaLogoId", profile.personalSocialMediaLogoId)
                .putInt("textColorOptionId", profile.textColorOptionId);
        // Colours go through putColor because putInt takes a primitive, and unboxing a null
        // Integer would throw a NullPointerException.
        putColor(e, "textColor", profile.textColor);
        putColor(e, "backgroundColor", profile.backgroundColor);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getBrandingProfile right after already sees the new values.
        e.apply();
    }

    private static void putColor(SharedPreferences.Editor e, String key, Integer color) {
        // Removing the key makes the next read's contains check fail, which restores null.
        if (color == null)
            e.remove(key);
        else
            e.putInt(key, color);
    }
}
