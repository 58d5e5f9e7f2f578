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
        va profile = AppController.getInstance().getDataManager().j(context);
        profile.V("Acme");
        profile.X(42);
        profile.setPersonalName("Jane");
        profile.setTextColor(0xFF112233);
        profile.setTextColorOptionId(7);
        AppController.getInstance().getDataManager().saveBrandingProfile(context, profile);

        va loaded = new DataManager().j(context);
        assertEquals("Acme", loaded.A());
        assertEquals(42, loaded.C());
        assertEquals("Jane", loaded.getPersonalName());
        assertEquals(Integer.valueOf(0xFF112233), loaded.getTextColor());
        assertNull(loaded.getBackgroundColor());
        assertEquals(7, loaded.getTextColorOptionId());
    }

    @Test
    public void nothingSavedGivesAFreshProfile() {
        va loaded = AppController.getInstance().getDataManager().j(context);
        assertEquals(-1, loaded.getTextColorOptionId());
        assertEquals(-1, loaded.C());
        assertNull(loaded.getTextColor());
        assertNull(loaded.getBackgroundColor());
        assertNull(loaded.A());
    }
}
