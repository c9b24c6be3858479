/*
 * Starts ThirdActivity with a stored language and an intent carrying val and, optionally, loadad,
 * then reads what its WebView loaded. Page URLs join one entry of baseUrls, which hold a folder
 * per language, with one entry of pagePaths. asset() maps such a URL back to a file in the
 * AssetManager so that its content can be checked.
 */
package com.briritec.shortcutkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.briritec.shortcutkeys.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The page viewer: title and page for the val that its callers send, and every page it names. */
@RunWith(RobolectricTestRunner.class)
public class PageViewerTest {

    /**
     * Prefix of WebView URLs that point into the app's assets folder.
     */
    private static final String ASSETS = "file:///android_asset/";

    /**
     * Fails, with the URL as its message, on any URL outside assets. The whole file is read as
     * UTF-8 so that Hindi text survives.
     */
    private static String asset(ThirdActivity viewer, String url) throws IOException {
        assertTrue(url, url.startsWith(ASSETS));
        try (InputStream in = viewer.getAssets().open(url.substring(ASSETS.length()))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    private static ThirdActivity open(String language, Intent extras) {
        PrefsHelper.putPref(RuntimeEnvironment.getApplication(), "positionlang", language);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdActivity.class);
        // putExtras copies every extra from the given intent, so callers put their extras on a
        // bare Intent.
        return Robolectric.buildActivity(ThirdActivity.class, intent.putExtras(extras)).setup().get();
    }

    @Test
    public void wordPageOpensInTheStoredLanguageWithItsTitle() throws IOException {
        // val 15 is the Word page, matching the home screen's Word button.
        ThirdActivity viewer = open("1", new Intent().putExtra("val", 15).putExtra("loadad", true));

        assertEquals("एमएस वर्ड", viewer.getSupportActionBar().getTitle());
        assertEquals("कृपया प्रतीक्षा करें", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        String url = shadowOf((WebView) viewer.findViewById(R.id.webView1)).getLastLoadedUrl();
        // The hindi folder comes from the stored language and word.html from the val.
        assertEquals(ASSETS + "hindi/msoffice/word.html", url);
        assertTrue(asset(viewer, url).contains("<td>Ctrl+J<td>"));

        viewer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void everyPageExistsInEveryLanguageWithItsShortcuts() throws IOException {
        // This val only needs to open some page: the loops read baseUrls and pagePaths directly,
        // so every language folder must hold every page.
        ThirdActivity viewer = open("0", new Intent().putExtra("val", 25));
        for (String base : viewer.baseUrls) {
            for (String page : viewer.pagePaths) {
                String html = asset(viewer, base + page);
                // Splitting on row starts gives one more piece than there are rows, so more than 5
                // pieces means at least 5 rows; a missing file throws IOException instead.
                assertTrue(base + page, html.split("<tr><td>").length > 5);
            }
        }
    }
}
