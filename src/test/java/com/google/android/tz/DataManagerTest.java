/*
 * Tests DataManager's storage of a BrandingProfile: a saved profile loads back through a separate
 * DataManager instance, and an empty store gives a fresh profile whose option and logo ids are -1
 * and whose colours and name are null.
 */
package com.google.android.tz;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedProfileLoadsBackInANewCall() {
        BrandingProfile profile = AppController.getInstance().getDataManager().getBrandingProfile(context);
        profile.setName("Acme");
        profile.setSocialMediaLogoId(42);
        profile.setPersonalName("Jane");
        profile.setTextColor(0xFF112233);
        profile.setTextColorOptionId(7);
        AppController.getInstance().getDataManager().saveBrandingProfile(context, profile);

        // A new DataManager rather than the singleton makes sure the values come from storage, not
        // from an object still held in memory.
        BrandingProfile loaded = new DataManager().getBrandingProfile(context);
        assertEquals("Acme", loaded.getName());
        assertEquals(42, loaded.getSocialMediaLogoId());
        assertEquals("Jane", loaded.getPersonalName());
        assertEquals(Integer.valueOf(0xFF112233), loaded.getTextColor());
        // The background colour was never set, so the stored profile must keep it null instead of
        // some default number.
        assertNull(loaded.getBackgroundColor());
        assertEquals(7, loaded.getTextColorOptionId());
    }

    @Test
    public void nothingSavedGivesAFreshProfile() {
        // Robolectric gives each test fresh app data, so nothing has been saved here.
        BrandingProfile loaded = AppController.getInstance().getDataManager().getBrandingProfile(context);
        assertEquals(-1, loaded.getTextColorOptionId());
        assertEquals(-1, loaded.getSocialMediaLogoId());
        assertNull(loaded.getTextColor());
        assertNull(loaded.getBackgroundColor());
        assertNull(loaded.getName());
    }
}
