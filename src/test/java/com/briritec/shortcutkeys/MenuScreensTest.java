/*
 * Opens each menu screen with a stored language index, then checks the title, the button labels,
 * the loading dialog and the ThirdActivity val each button sends. The vals are page numbers:
 * Windows 16 to 25, Access 2 to 6, Outlook 7 to 11 and PowerPoint 12 to 14. Since the ad classes
 * never load an ad, up or back must finish a screen directly.
 */
package com.briritec.shortcutkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.briritec.shortcutkeys.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Windows, Access, Outlook and PowerPoint menus: labels and loading dialog in the stored
 * language, the page each button opens, and leaving by up or back when no ad has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * Ten button ids in on-screen order. The helpers index this array by position in their lists,
     * so a list longer than ten overflows it.
     */
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10};

    /**
     * Stores the language before building, since the screen reads it during setup.
     */
    private static <T extends AppCompatActivity> T open(Class<T> screen, String language) {
        PrefsHelper.putPref(RuntimeEnvironment.getApplication(), "positionlang", language);
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Checks only as many buttons as labels given, starting from button1; any further buttons go
     * unchecked.
     */
    private static void assertLabels(AppCompatActivity screen, String title, String... labels) {
        assertEquals(title, screen.getSupportActionBar().getTitle());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((Button) screen.findViewById(BUTTONS[i])).getText().toString());
        }
    }

    /**
     * Expects a loading dialog still showing right after setup, titled in the stored language.
     */
    private static void assertLoading(String title) {
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(title, shadowOf(loading).getTitle());
    }

    /** Each button opens the page viewer with its val; loadad is absent when expected is null. */
    private static void assertOpens(AppCompatActivity screen, Boolean loadad, int... vals) {
        // vals[i] belongs to the button at BUTTONS[i]; for example, Windows button1 must send val
        // 20.
        for (int i = 0; i < vals.length; i++) {
            screen.findViewById(BUTTONS[i]).performClick();
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(ThirdActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(vals[i], page.getIntExtra("val", -1));
            // Windows, Access and Outlook must omit loadad altogether, while PowerPoint must send
            // it as false.
            assertEquals(loadad != null, page.hasExtra("loadad"));
            // The default is the opposite of the expected value, so an extra read back as the
            // default cannot pass by accident.
            if (loadad != null) assertEquals(loadad, page.getBooleanExtra("loadad", !loadad));
        }
    }

    @Test
    public void windowsMenu() {
        Windows windows = open(Windows.class, "3");
        assertLabels(windows, "ACCESORIOS DE WINDOWS", "TECLADO GENERAL", "BOTÓN DE WINDOWS",
                "DIALOG BOX SHORTCUT", "ACCESIBILIDAD TECLADO", "CARACTERÍSTICAS",
                "EXPLORADOR DE WINDOWS", "MS CONSOLAS PRINCIPALES", "MICROSOFT MANAGEMENT CONSOLE",
                "CONEXIÓN DE ESCRITORIO REMOTO", "INTERNET EXPLORER NAVIGATION");
        assertLoading("Por favor espera");
        assertOpens(windows, null, 20, 24, 18, 16, 17, 19, 23, 22, 25, 21);

        // Up arrives as android.R.id.home; with no ad loaded, the screen finishes at once.
        windows.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(windows.isFinishing());
    }

    @Test
    public void accessMenuHasHindiLabelsAndFallsBackToEnglishForFrench() {
        Msaccess access = open(Msaccess.class, "1");
        assertLabels(access, "एमएस एक्सेस", "एमएस एक्सेस1", "एमएस एक्सेस2", "एमएस एक्सेस3",
                "एमएस एक्सेस4", "एमएस एक्सेस5");
        assertLoading("कृपया प्रतीक्षा करें");
        assertOpens(access, null, 2, 3, 4, 5, 6);

        // Access has no French labels, so the title and buttons fall back to English while the
        // loading dialog stays French.
        Msaccess french = open(Msaccess.class, "2");
        assertLabels(french, "Ms Access", "MS ACCESS1", "MS ACCESS2", "MS ACCESS3", "MS ACCESS4",
                "MS ACCESS5");
        assertLoading("S'il vous plaît, attendez");
        french.onBackPressed();
        assertTrue(french.isFinishing());
    }

    @Test
    public void outlookMenu() {
        Outlook outlook = open(Outlook.class, "2");
        assertLabels(outlook, "Ms Outlook", "PERSPECTIVES DE BASE", "PERSPECTIVES1", "PERSPECTIVES2",
                "PERSPECTIVES3", "PERSPECTIVES4");
        assertLoading("S'il vous plaît, attendez");
        assertOpens(outlook, null, 7, 8, 9, 10, 11);
    }

    @Test
    public void powerpointMenu() {
        Powerpoint powerpoint = open(Powerpoint.class, "0");
        assertLoading("Please Wait");
        // PowerPoint is checked for vals only; its labels are not asserted.
        assertOpens(powerpoint, false, 12, 13, 14);

        powerpoint.onBackPressed();
        assertTrue(powerpoint.isFinishing());
    }
}
