/*
 * Shows the MS Access sub-menu: five buttons, each opening ThirdActivity with its own "val" from 2
 * to 6, labelled from the stored "positionlang" index. On create it builds an ad request, starts
 * loading an interstitial, and shows a blocking progress dialog that a background thread dismisses
 * after five seconds. Leaving through the up button or back then tries to show the interstitial if
 * it has finished loading.
 */
package com.briritec.shortcutkeys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.briritec.shortcutkeys.prefs.PrefsHelper;

public class Msaccess extends AppCompatActivity {

    Button accessButton1;
    Button accessButton2;
    Button accessButton3;
    Button accessButton4;
    Button accessButton5;
    int languageIndex;


    ProgressDialog loadingDialog;
    private InterstitialAd interstitialAd;
    private Boolean navigatingAway;

    /**
     * Only Hindi (1) has its own labels here; the default branch takes 0 and also any other value,
     * so French (2) and Spanish (3) get the English labels.
     */
    public void applyLanguageLabels(){
        languageIndex = Integer.parseInt(PrefsHelper.getPrefOrDefault(this,
                "positionlang", "0"));

        switch (languageIndex){
            case 0:
            default:
                getSupportActionBar().setTitle("Ms Access");
                accessButton1.setText(Html.fromHtml("MS ACCESS1"));
                accessButton2.setText(Html.fromHtml("MS ACCESS2"));
                accessButton3.setText(Html.fromHtml("MS ACCESS3"));
                accessButton4.setText(Html.fromHtml("MS ACCESS4"));

                accessButton5.setText(Html.fromHtml("MS ACCESS5"));

                break;

            case 1: //Translate into Hindi
                getSupportActionBar().setTitle("एमएस एक्सेस");
                accessButton1.setText(Html.fromHtml("एमएस एक्सेस1"));
                accessButton2.setText(Html.fromHtml("एमएस एक्सेस2"));
                accessButton3.setText(Html.fromHtml("एमएस एक्सेस3"));
                accessButton4.setText(Html.fromHtml("एमएस एक्सेस4"));

                accessButton5.setText(Html.fromHtml("एमएस एक्सेस5"));
                break;

        }

    }

    /**
     * Handles the up arrow enabled in onCreate: it requests finish and then tries the
     * interstitial. For any other item it returns false and ignores super's result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        if (item.getItemId() == android.R.id.home) {
            finish();

            showInterstitialAd();

            return true;
        }
        return false;
    }

    AdRequest adRequest;
    /**
     * Reads the adRequest field, so it must run after onCreate has built the request; called
     * before then, loadAd gets null.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.loadAd(adRequest);

        // Both overrides only call super, so events are handled exactly as InterstitialListener
        // handles them.
        interstitialAd.setAdListener(new InterstitialListener(this) {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Called when an ad request failed.
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void d() {
                super.d();
            }
        });
    }


    /**
     * Shows the interstitial only if it has finished loading; otherwise, or if showing throws,
     * nothing happens and navigation proceeds.
     */
    public void showInterstitialAd()
    {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }catch (Exception ex)
        {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msaccess);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        accessButton1 = findViewById(R.id.button1);
        accessButton2 = findViewById(R.id.button2);
        accessButton3 = findViewById(R.id.button3);
        accessButton4 = findViewById(R.id.button4);
        accessButton5 = findViewById(R.id.button5);

        // Also sets languageIndex, which the progress dialog switch below relies on.
        applyLanguageLabels();

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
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
        loadInterstitialAd();

        // Unlike the button labels, this has text for all four languages; any index outside 1–3
        // gets the English text.
        switch (languageIndex) {

            default:
            case 0:
                loadingDialog = ProgressDialog.show(Msaccess.this, "Please Wait",
                        "Loading...", true);
                break;

            case 1:
                loadingDialog = ProgressDialog.show(Msaccess.this, "कृपया प्रतीक्षा करें",
                        "लोड हो रहा है...", true);

                break;

            case 2:
                loadingDialog = ProgressDialog.show(Msaccess.this, "S'il vous plaît, attendez",
                        "Chargement...", true);
                break;

            case 3:
                loadingDialog = ProgressDialog.show(Msaccess.this, "Por favor espera",
                        "Cargando...", true);
                break;
        }


        // Waits 5 × 1000 = 5000 ms off the UI thread, then dismisses the progress dialog through
        // runOnUiThread, since dialogs must be touched on the UI thread. An interrupted sleep just
        // ends the wait early.
        Thread t = new Thread() {
            public void run() {
                try {

                    Thread.sleep(1000 * 5);

                } catch (Exception e) {
                }

                // UI code goes here
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // interstitialAd is assigned by loadInterstitialAd before this thread
                            // starts, so this check passes unless the field is cleared; any
                            // exception from the dismissal is swallowed.
                            if (interstitialAd != null) {

                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        };

        t.start();

        accessButton1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each of the five buttons follows the same pattern; only "val" differs, running 2
                // to 6 across buttons one to five.
                navigatingAway = true;
                Intent intent = new Intent(Msaccess.this, ThirdActivity.class);
                intent.putExtra("val", 2);
                startActivity(intent);
            }
        });

        accessButton2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                navigatingAway = true;
                Intent intent = new Intent(Msaccess.this, ThirdActivity.class);
                intent.putExtra("val", 3);
                startActivity(intent);
            }
        });

        accessButton3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                navigatingAway = true;
                Intent intent = new Intent(Msaccess.this, ThirdActivity.class);
                intent.putExtra("val", 4);
                startActivity(intent);
            }
        });

        accessButton4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                navigatingAway = true;
                Intent intent = new Intent(Msaccess.this, ThirdActivity.class);
                intent.putExtra("val", 5);
                startActivity(intent);
            }
        });

        accessButton5.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                navigatingAway = true;
                Intent intent = new Intent(Msaccess.this, ThirdActivity.class);
                intent.putExtra("val", 6);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog here in case the activity is destroyed before the
        // five-second thread does it.
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed runs first and finishes the activity; the interstitial is attempted
        // afterwards, as with the up button.
        super.onBackPressed();

        showInterstitialAd();

    }
}
