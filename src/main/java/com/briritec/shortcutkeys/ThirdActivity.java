/*
 * Shows one bundled HTML shortcut page in a WebView. The page is chosen by the "val" extra as an
 * index into pagePaths and by the stored "positionlang" preference as an index into baseUrls.
 * onCreate builds the ad request, reads the index and sets the action bar title through
 * updateTitle. Only when the "loadad" extra is true does it start an interstitial load and show a
 * progress dialog, which a background thread dismisses after five seconds. Leaving by back or by
 * the up button finishes the activity and then shows the interstitial if it has loaded.
 */
package com.briritec.shortcutkeys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.briritec.shortcutkeys.prefs.PrefsHelper;

public class ThirdActivity extends AppCompatActivity {

    // Variables
    WebView webView;

    /**
     * Stays null unless loadAd ran, which happens only when the "loadad" extra is true;
     * showAdIfReady depends on that null check.
     */
    private InterstitialAd interstitialAd;
    /**
     * Built once in onCreate, and it must exist before loadAd passes it to the interstitial.
     */
    AdRequest adRequest;
    ProgressDialog progressDialog;
    /**
     * One asset folder per language, indexed by languageIndex: 0 default, 1 hindi, 2 french, 3
     * spanish. The stored preference must therefore lie in 0 to 3 for the lookup in onCreate.
     */
    String[] baseUrls = new String[] {"file:///android_asset/default/",
            "file:///android_asset/hindi/",
            "file:///android_asset/french/",
            "file:///android_asset/spanish/",
    };

    /**
     * Page paths relative to a language folder, indexed by the "val" extra from 0 to 25. Index 0
     * is in dos/, 1 to 15 are in msoffice/, and 16 to 25 are the windows/ pages that the Windows
     * activity opens.
     */
    String[] pagePaths = new String[] {"dos/dossingle.html",
            "msoffice/excel.html",
            "msoffice/ma1.html",
            "msoffice/ma2.html",
            "msoffice/ma3.html",
            "msoffice/ma4.html",
            "msoffice/ma5.html",
            "msoffice/ol1.html",
            "msoffice/ol2.html",
            "msoffice/ol3.html",
            "msoffice/ol4.html",
            "msoffice/ol5.html",
            "msoffice/pp1.html",
            "msoffice/pp2.html",
            "msoffice/pp3.html",
            "msoffice/word.html",
            "windows/winaccessibilitykbsks.html",
            "windows/wincharactermapssks.html",
            "windows/windialogboxkeyboardsks.html",
            "windows/winexplorerkbsks.html",
            "windows/wingeneralshortcuts.html",
            "windows/winienavigation.html",
            "windows/winmmcconsole.html",
            "windows/winmsmanagementconsolemainwindow.html",
            "windows/winmsnatualkbsks.html",
            "windows/winremotedesktopconnection.html",
    };

    /**
     * Set as a side effect of updateTitle and read again in onCreate just before the URL is built.
     */
    int languageIndex;
    int index;
    /**
     * Picks a title from languageIndex and the page index. The ifs are independent, but their
     * ranges don't overlap, so at most one setTitle runs. For index 16 to 25 nothing matches, and
     * the action bar keeps its existing title. Language 0 and any unlisted value get the same
     * English titles.
     */
    public  void updateTitle() {
        // Also refreshes the languageIndex field, which onCreate uses right after this call to
        // localize the progress dialog; parseInt throws if the stored value is not numeric.
        languageIndex = Integer.parseInt(PrefsHelper.getPrefOrDefault(this, "positionlang", "0"));
        switch (languageIndex) {
            case 0:
                if (index == 0) getSupportActionBar().setTitle("Dos");
                if (index == 1) getSupportActionBar().setTitle("Ms Excel");
                if (index == 15) getSupportActionBar().setTitle("Ms Word");
                if (index >= 2 && index <= 6) getSupportActionBar().setTitle("Ms Access");
                if (index >= 7 && index <= 11) getSupportActionBar().setTitle("Ms Outlook");
                if (index >= 12 && index <= 14)getSupportActionBar().setTitle("Ms Powerpoint");
                break;
            case 1:
                if (index == 0) getSupportActionBar().setTitle("डॉस");
                if (index == 1) getSupportActionBar().setTitle("एमएस एक्सेल");
                if (index == 15) getSupportActionBar().setTitle("एमएस वर्ड");
                if (index >= 2 && index <= 6) getSupportActionBar().setTitle("एमएस एक्सेस्");
                if (index >= 7 && index <= 11) getSupportActionBar().setTitle("एमएस आउटलुक");
                if (index >= 12 && index <= 14)getSupportActionBar().setTitle("पावर प्वाइं");
                break;
            case 2:
                if (index == 0) getSupportActionBar().setTitle("Dos");
                if (index == 1) getSupportActionBar().setTitle("Ms EXCELLER");
                if (index == 15) getSupportActionBar().setTitle("Ms Word");
                if (index >= 2 && index <= 6) getSupportActionBar().setTitle("MS ACCESS");
                if (index >= 7 && index <= 11) getSupportActionBar().setTitle("MS PERSPECTIVES");
                if (index >= 12 && index <= 14)getSupportActionBar().setTitle("Ms Powerpoint");
                break;
            case 3:
                if (index == 0) getSupportActionBar().setTitle("Dos");
                if (index == 1) getSupportActionBar().setTitle("Ms Excel");
                if (index == 15) getSupportActionBar().setTitle("Ms Word");
                if (index >= 2 && index <= 6) getSupportActionBar().setTitle("Ms Access");
                if (index >= 7 && index <= 11) getSupportActionBar().setTitle("MS PERSPECTIVAS");
                if (index >= 12 && index <= 14)getSupportActionBar().setTitle("Ms Powerpoint");
                break;
            default:
                if (index == 0) getSupportActionBar().setTitle("Dos");
                if (index == 1) getSupportActionBar().setTitle("Ms Excel");
                if (index == 15) getSupportActionBar().setTitle("Ms Word");
                if (index >= 2 && index <= 6) getSupportActionBar().setTitle("Ms Access");
                if (index >= 7 && index <= 11) getSupportActionBar().setTitle("Ms Outlook");
                if (index >= 12 && index <= 14)getSupportActionBar().setTitle("Ms Powerpoint");
                break;
        }
    }
    ////////////////// //////Load Interstitial AD
    public void loadAd(){
        // Create an InterstitialAd
        interstitialAd = new InterstitialAd(this);
        // The unit id comes from a string resource, and adRequest must already have been built by
        // onCreate before this load.
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.loadAd(adRequest);

        // Both overrides in this anonymous subclass only delegate to super, so the behaviour is
        // whatever InterstitialListener, built with this activity, defines.
        interstitialAd.setAdListener(new InterstitialListener(this) {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void d() {
                super.d();
            }
        });
    }

    /**
     * Shows the interstitial only once it has finished loading. Null means no load was started,
     * and any exception from showing is swallowed so that leaving the screen goes on regardless.
     */
    public void showAdIfReady() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {} // do nothing
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity, and the ad check runs after that.
        super.onBackPressed();
        showAdIfReady();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain R.id.webView1, which is looked up next.
        setContentView(R.layout.third);

        webView = findViewById(R.id.webView1);

        // Create an ad request to load the AD
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Each call adds one device id that should receive test ads from this request; the same
        // list is built in Windows.
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequestBuilder.addTestDevice("DD93D51D38861811E38FA219388CD49A");
        adRequestBuilder.addTestDevice("FA222733B014AA327DD9FD3BDBB4A781");
        adRequestBuilder.addTestDevice("65A21F742F9DA4BF8AA71F937DA1E444");
        adRequestBuilder.addTestDevice("8CD7E8DC52AE619E6FCD8AE732D3A158");
        adRequestBuilder.addTestDevice("9D81923C2F3197A92BB10F9BE36C1CDD");
        adRequestBuilder.addTestDevice("B74376177E39B87DE1B465FA46109880");
        adRequestBuilder.addTestDevice("515E6FEC14E9C3431ACFEE0276A3FD1A");
        adRequestBuilder.addTestDevice("515E6FEC14E9C3431ACFEE0276A3FD1A");
        adRequestBuilder.addTestDevice("515E6FEC14E9C3431ACFEE0276A3FD1A");
        adRequestBuilder.addTestDevice("3CCC0F0152DDF75284915E5236A438CD");
        adRequestBuilder.addTestDevice("3DA0A9C5500B977EBD3F39A80846800B");
        adRequest = adRequestBuilder.build();
        //////////////////////////////Webview//////////////////////////////

        Bundle bundle = this.getIntent().getExtras();
        // getInt yields 0 when "val" is absent, which selects the dos page; the value must be 0 to
        // 25 to index pagePaths.
        index = bundle.getInt("val");
        updateTitle();

        // Defaults to false, so a caller that omits "loadad" gets no ad load and no progress
        // dialog; the intents sent by the Windows activity never set it.
        if (bundle.getBoolean("loadad",false)) {
            loadAd();
            // languageIndex was set by updateTitle above; 0 and any unlisted value fall through to
            // the English default.
            switch (languageIndex) {
                case 1:
                    progressDialog = ProgressDialog.show(ThirdActivity.this, "कृपया प्रतीक्षा करें", "लोड हो रहा है...", true);
                    break;

                case 2:
                    progressDialog = ProgressDialog.show(ThirdActivity.this, "S'il vous plaît, attendez", "Chargement...", true);
                    break;

                case 3:
                    progressDialog = ProgressDialog.show(ThirdActivity.this, "Por favor espera", "Cargando...", true);
                    break;

                default:
                progressDialog = ProgressDialog.show(ThirdActivity.this, "Please Wait", "Loading...", true);
                    break;
            }
            // The worker thread sleeps five seconds off the UI thread and then posts the dismissal
            // back to it, because dialogs have to be touched on the UI thread. An interrupted
            // sleep and any dismissal error are both ignored.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(5000);
                    } catch (Exception e) {
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                // loadAd ran just before this, so interstitialAd is non-null here
                                // and the dialog gets dismissed; the try catches anything dismiss
                                // throws, such as after the activity has closed.
                                if (interstitialAd != null) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }).start();
        }
        // Enables the up arrow, whose click arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Reads the same preference that updateTitle read, so both agree on the language.
        languageIndex = Integer.parseInt(PrefsHelper.getPrefOrDefault(this, "positionlang", "0"));
        webView.loadUrl(baseUrls[languageIndex] + pagePaths[index]);
    }


    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored. Home finishes the activity, then tries the ad and
        // returns true to mark the event handled; any other item returns false.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                showAdIfReady();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops the dialog from outliving the window if the activity is destroyed
        // during the five-second wait. The null check covers runs where "loadad" was false and no
        // dialog was created.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }
}
