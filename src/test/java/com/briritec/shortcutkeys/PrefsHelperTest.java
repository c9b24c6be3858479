/*
 * Checks PrefsHelper's string preferences on the Robolectric application. An absent key reads as
 * null, or as the given default, and a stored value is returned as written.
 */
package com.briritec.shortcutkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.briritec.shortcutkeys.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void absentKeyGivesNullOrTheDefaultAndAStoredValueWins() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(PrefsHelper.getPref(context, "positionlang"));
        assertEquals("0", PrefsHelper.getPrefOrDefault(context, "positionlang", "0"));

        PrefsHelper.putPref(context, "positionlang", "");
        assertEquals("", PrefsHelper.getPref(context, "positionlang"));
        // The later write replaces the earlier one, and getPrefOrDefault returns it instead of the
        // default.
        PrefsHelper.putPref(context, "positionlang", "3");
        assertEquals("3", PrefsHelper.getPrefOrDefault(context, "positionlang", "0"));
    }
}
