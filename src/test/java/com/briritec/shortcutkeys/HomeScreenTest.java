/*
 * Builds MainActivity under Robolectric after storing a language index under positionlang. It then
 * checks titles, labels and the screen each button starts, read from the recorded started intents.
 * Dialogs are reached through ShadowDialog.getLatestDialog, so each check relies on the wanted
 * dialog being the one shown last. Pages open in ThirdActivity, chosen by the int extra val. Share
 * is given a registered text/plain receiver to target.
 */
package com.briritec.shortcutkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.briritec.shortcutkeys.prefs.PrefsHelper;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen: title and language label, the language picker, the MS Office dialog, General,
 * share and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Dialog button ids in the order of the office labels. The same ids exist on the home screen
     * and in the language picker, so a click must go through the right view.
     */
    private static final int[] OFFICE_BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5};

    /**
     * A null language leaves positionlang unset, so the default language shows. Otherwise the
     * index is stored before setup reads it; in these tests 1 is Hindi, 2 French and 3 Spanish.
     */
    private MainActivity open(String language) {
        if (language != null) {
            PrefsHelper.putPref(RuntimeEnvironment.getApplication(), "positionlang", language);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Removes and returns the oldest recorded start, so consecutive calls line up with consecutive
     * clicks; gives null when none is left.
     */
    private static Intent next(MainActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * The defaults -1 and false make a missing val or loadad fail rather than pass.
     */
    private static void assertPage(Intent intent, int val) {
        assertEquals(ThirdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(val, intent.getIntExtra("val", -1));
        assertTrue(intent.getBooleanExtra("loadad", false));
    }

    @Test
    public void showsTitleLabelButtonsAndBannerInTheStoredLanguage() {
        MainActivity home = open("1");
        assertEquals("शॉर्टकट कुंजियाँ", home.getSupportActionBar().getTitle());
        assertEquals("Hindi", ((TextView) home.findViewById(R.id.txtLang)).getText().toString());
        LinearLayout top = home.findViewById(R.id.rootViewGrouptop);
        // The banner must be the last child of the top layout, so it sits after the layout's own
        // views.
        assertTrue(top.getChildAt(top.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void languagePickerStoresTheChoiceAndUpdatesLabelAndTitle() {
        MainActivity home = open("3");
        home.findViewById(R.id.txtLang).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("Seleccione el idioma", shadowOf(picker).getTitle());

        // Picker buttons map to index minus one: button3 stores "2", French, and the picker
        // closes.
        picker.findViewById(R.id.button3).performClick();

        assertEquals("2", PrefsHelper.getPref(home, "positionlang"));
        assertEquals("French", ((TextView) home.findViewById(R.id.txtLang)).getText().toString());
        assertEquals("Touches de raccourci", home.getSupportActionBar().getTitle());
        assertFalse(picker.isShowing());

        // A plain View has no id, so it matches no language button. myLanguage must leave the
        // stored "2" alone and still dismiss the reopened picker.
        home.findViewById(R.id.txtLang).performClick();
        home.myLanguage(new View(home));
        assertEquals("2", PrefsHelper.getPref(home, "positionlang"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void msOfficeDialogLabelsAndOpensEachProgram() {
        MainActivity home = open("2");
        // On the home screen button2 opens the MS Office dialog, whose labels appear in French
        // except MS Word.
        home.findViewById(R.id.button2).performClick();
        Dialog office = ShadowDialog.getLatestDialog();
        assertTrue(office.isShowing());
        String[] labels = {"MS ACCESS", "EXCELLER", "MS PERSPECTIVES", "POWER POINT", "MS Word"};
        for (int i = 0; i < labels.length; i++) {
            Button button = office.findViewById(OFFICE_BUTTONS[i]);
            assertEquals(labels[i], button.getText().toString());
        }
        // Access, Outlook and PowerPoint open their own menu screens, while Excel and Word go
        // straight to ThirdActivity with val 1 and val 15.
        office.findViewById(R.id.button1).performClick();
        assertEquals(Msaccess.class.getName(), next(home).getComponent().getClassName());
        office.findViewById(R.id.button2).performClick();
        assertPage(next(home), 1);
        office.findViewById(R.id.button3).performClick();
        assertEquals(Outlook.class.getName(), next(home).getComponent().getClassName());
        office.findViewById(R.id.button4).performClick();
        assertEquals(Powerpoint.class.getName(), next(home).getComponent().getClassName());
        office.findViewById(R.id.button5).performClick();
        assertPage(next(home), 15);
    }

    @Test
    public void generalAndWindowsButtonsOpenTheirScreens() {
        MainActivity home = open(null);
        // With no stored language, button3 is General and sends page val 0, and button1 opens the
        // Windows menu.
        home.findViewById(R.id.button3).performClick();
        assertPage(next(home), 0);
        home.findViewById(R.id.button1).performClick();
        assertEquals(Windows.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void shareOffersThePlainTextIntent() {
        MainActivity home = open(null);
        // A fake activity accepting ACTION_SEND with text/plain in the default category, so
        // sharing has a target to offer.
        ComponentName target = new ComponentName("com.example.share", "com.example.share.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(target, filter);

        // The options menu is built by hand: performIdentifierAction opens the share item, and
        // item 0 of its submenu is clicked to start the share.
        MenuBuilder menu = new MenuBuilder(home);
        home.onCreateOptionsMenu(menu);
        menu.performIdentifierAction(R.id.menu_share, 0);
        menu.performItemAction(menu.findItem(R.id.menu_share).getSubMenu().getItem(0), 0);

        Intent share = next(home);
        assertEquals("text/plain", share.getType());
        assertEquals(home.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text must end with the store query for this package, so changing the package name or
        // the link format breaks it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + home.getPackageName()));
    }
    @Test
    public void exitDialogPromotesAppsRatesCancelsAndExits() {
        MainActivity home = open(null);
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        GridView grid = exit.findViewById(R.id.grid);
        // Position 2 is built fresh; the line break and spaces in its label are compared exactly.
        View item = grid.getAdapter().getView(2, null, grid);
        assertEquals("Live Mobile address\n Tracker",
                ((TextView) item.findViewById(R.id.grid_text)).getText().toString());
        grid.performItemClick(item, 2, 0);
        assertEquals("market://details?id=com.example.currentlocation", next(home).getDataString());
        // Passing the old row as convertView checks that the adapter rebinds it to position 5
        // instead of keeping position 2's label.
        View recycled = grid.getAdapter().getView(5, item, grid);
        assertEquals("Call Recorder", ((TextView) recycled.findViewById(R.id.grid_text)).getText().toString());

        // Nothing handles market: here, so Rate me falls back to the https listing.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, https);
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // matches, so the market intent fails and only the https handler above resolves.
        shadowOf(home.getApplication()).checkActivities(true);
        exit.findViewById(R.id.rateme).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                next(home).getDataString());
        // Rating also dismisses the exit dialog.
        assertFalse(exit.isShowing());

        // Each back press shows a new exit dialog, fetched again as the latest; cancel only
        // dismisses it and leaves the activity running.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(home.isFinishing());
        // Exit finishes the activity and also sets the static MainActivity.ads to null.
        assertNull(MainActivity.ads);
    }
}
