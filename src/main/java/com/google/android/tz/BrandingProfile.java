/*
 * Plain holder for the branding profile. DataManager fills and saves it by reading and writing its
 * package-private fields directly, and the screens use the accessors. The business and personal
 * halves hold the same kinds of contact and logo values, while the two colours and the text colour
 * option belong to the profile as a whole.
 */
package com.google.android.tz;

/**
 * The branding profile: business and personal details, each with a logo, and the branding colours.
 * Unset texts and colours are null, unset ids -1.
 */
public class BrandingProfile {
    /**
     * Business details. logoUri is what the branding page shows as the business logo. logoImage is
     * reached outside setLogoImage only through the field, as DataManager does.
     */
    String address, emailId, logoUri, logoImage, contactNumber, name, twitterId, website;
    /**
     * The -1 "no choice" value matches the default DataManager reads back when the key is absent,
     * so a fresh profile and an unset stored one agree.
     */
    int socialMediaLogoId = -1;
    /**
     * Personal counterparts of the business fields, plus a designation; personalLogoUri is the
     * personal page's logo.
     */
    String personalName, personalDesignation, personalContactNumber, personalEmailId, personalWebsite,
            personalTwitterId, personalLogoUri, personalLogoImage;
    int personalSocialMediaLogoId = -1;
    /**
     * Boxed so null can mean "not chosen". DataManager removes the stored key for null, and
     * BrandingPageFragment then falls back to its default colour resources.
     */
    Integer textColor, backgroundColor;
    /**
     * -1 when no text colour option is chosen, the same default DataManager uses on read.
     */
    int textColorOptionId = -1;

    /**
     * Setters store what they are given, null included. Through saveBrandingProfile, a null text
     * removes the stored key.
     */
    public void setAddress(String address) { this.address = address; }
    public void setEmailId(String emailId) { this.emailId = emailId; }
    public void setLogoUri(String logoUri) { this.logoUri = logoUri; }
    public void setLogoImage(String logoImage) { this.logoImage = logoImage; }
    public void setContactNumber(String contactNumber) { this.contactNumber = contactNumber; }
    public void setName(String name) { this.name = name; }
    public void setTwitterId(String twitterId) { this.twitterId = twitterId; }
    public void setSocialMediaLogoId(int socialMediaLogoId) { this.socialMediaLogoId = socialMediaLogoId; }
    public void setWebsite(String website) { this.website = website; }

    public String getAddress() { return address; }
    public String getEmailId() { return emailId; }
    public String getLogoUri() { return logoUri; }
    public String getContactNumber() { return contactNumber; }
    public String getName() { return name; }
    public String getTwitterId() { return twitterId; }
    public int getSocialMediaLogoId() { return socialMediaLogoId; }
    public String getWebsite() { return website; }

    public String getPersonalName() { return personalName; }
    public void setPersonalName(String personalName) { this.personalName = personalName; }
    public String getPersonalDesignation() { return personalDesignation; }
    public void setPersonalDesignation(String personalDesignation) { this.personalDesignation = personalDesignation; }
    public String getPersonalContactNumber() { return personalContactNumber; }
    public void setPersonalContactNumber(String personalContactNumber) { this.personalContactNumber = personalContactNumber; }
    public String getPersonalEmailId() { return personalEmailId; }
    public void setPersonalEmailId(String personalEmailId) { this.personalEmailId = personalEmailId; }
    public String getPersonalWebsite() { return personalWebsite; }
    public void setPersonalWebsite(String personalWebsite) { this.personalWebsite = personalWebsite; }
    public String getPersonalTwitterId() { return personalTwitterId; }
    public void setPersonalTwitterId(String personalTwitterId) { this.personalTwitterId = personalTwitterId; }
    public String getPersonalLogoUri() { return personalLogoUri; }
    public void setPersonalLogoUri(String personalLogoUri) { this.personalLogoUri = personalLogoUri; }
    public void setPersonalLogoImage(String personalLogoImage) { this.personalLogoImage = personalLogoImage; }
    public int getPersonalSocialMediaLogoId() { return personalSocialMediaLogoId; }
    public void setPersonalSocialMediaLogoId(int personalSocialMediaLogoId) { this.personalSocialMediaLogoId = personalSocialMediaLogoId; }

    /**
     * May be null. Callers must check before unboxing, as BrandingPageFragment does.
     */
    public Integer getTextColor() { return textColor; }
    public void setTextColor(Integer textColor) { this.textColor = textColor; }
    public Integer getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(Integer backgroundColor) { this.backgroundColor = backgroundColor; }
    public int getTextColorOptionId() { return textColorOptionId; }
    public void setTextColorOptionId(int textColorOptionId) { this.textColorOptionId = textColorOptionId; }
}
