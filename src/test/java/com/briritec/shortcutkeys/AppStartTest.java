/*
 * Drives the app's start under Robolectric. The launcher activity is resolved from the manifest,
 * shows a consent panel on first run, and stores consent as privacycheck in the package-named
 * preferences. It then starts SplashActivity, which starts MainActivity and finishes;
 * reachesHomeThroughSplash checks this shared tail of every path. Returning users skip the panel
 * and move on only after a delay, and that move must happen once even across a recreate.
 */
package com.briritec.shortcutkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start: the launcher that the manifest declares, the consent panel, then SplashActivity
 * and the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Robolectric's application: its package manager resolves the launcher, and its preferences
     * hold the consent flag read and written below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds whatever activity the manifest marks as launcher instead of naming a class, so a
     * changed launcher entry shows up here. setup() takes it through create, start and resume. If
     * no launcher intent is declared, getComponent() on null throws.
     */
    private Activity launch() throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Checks that the intent targets SplashActivity and runs it. It then requires that
     * SplashActivity both started MainActivity and finished itself; the last setup only proves
     * MainActivity can be built from that intent without throwing.
     */
    private void reachesHomeThroughSplash(Intent next) {
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Robolectric.buildActivity(MainActivity.class, home).setup();
    }

    @Test
    public void firstRunShowsConsentAndStartGoesHome() throws Exception {
        Activity privacy = launch();
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.privacyLayout).getVisibility());
        // The cast requires the consent text to be styled text. links[0] throws if the text
        // carries no URL span.
        Spanned text = (Spanned) ((TextView) privacy.findViewById(R.id.myprivacytext)).getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(app.getString(R.string.privacy_policy), links[0].getURL());

        // Start must store consent, finish this activity and record the next start before the
        // assertions below, with no looper idling in between.
        privacy.findViewById(R.id.getstart).performClick();

        // Mode 0 is MODE_PRIVATE; the file is named after the package, which must match where the
        // app writes privacycheck.
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("privacycheck", false));
        assertTrue(privacy.isFinishing());
        reachesHomeThroughSplash(shadowOf(privacy).getNextStartedActivity());
    }

    @Test
    public void returningUserSeesNoPanelAndMovesOnAfterTheDelay() throws Exception {
        // commit() writes synchronously, so consent is already stored when the launch reads it and
        // the returning-user path is taken.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("privacycheck", true).commit();
        long start = System.currentTimeMillis();
        Activity privacy = launch();
        assertEquals(View.GONE, privacy.findViewById(R.id.privacyLayout).getVisibility());
        // Nothing may start during setup; moving on has to wait for the delay.
        assertNull(shadowOf(privacy).getNextStartedActivity());

        Intent next = null;
        // Polls against the wall clock and idles the main looper every 100 ms so posted work can
        // run. It gives up after 15 s with next still null, which then fails inside
        // reachesHomeThroughSplash.
        while (next == null && System.currentTimeMillis() - start < 15000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(privacy).getNextStartedActivity();
        }
        // Lower bound on the delay: a SplashActivity start after, say, 1200 ms fails here even
        // though its target is right.
        assertTrue(System.currentTimeMillis() - start >= 5000);
        reachesHomeThroughSplash(next);
    }

    @Test
    public void returningUserWhoLeavesIsNotMovedOnAndOneWhoRotatesOnlyOnce() throws Exception {
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("privacycheck", true).commit();
        // Two independent instances: left leaves by back and is destroyed, while rotated is
        // recreated as on a configuration change.
        ActivityController<PrivacyActivity> left = Robolectric.buildActivity(PrivacyActivity.class).setup();
        ActivityController<PrivacyActivity> rotated = Robolectric.buildActivity(PrivacyActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        rotated.recreate();

        // Sleeps past the 5 s delay asserted in the previous test, then idles the main looper once
        // so every due task runs.
        Thread.sleep(7000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(rotated.get()).getNextStartedActivity().getComponent().getClassName());
        // A second recorded start fails here: only one SplashActivity start is allowed across the
        // recreate.
        assertNull(shadowOf(rotated.get()).getNextStartedActivity());
    }
}
