/*
 * Shows a menu of five buttons that each open ThirdActivity with a different "val" extra. The
 * button labels and a loading dialog are worded in the language picked by the stored
 * "positionlang" preference. onCreate builds an ad request, finds the buttons, calls setLabels
 * (which also stores languagePosition), starts loading an interstitial ad and shows a progress
 * dialog that a background thread dismisses five seconds later. Leaving through back or the up
 * arrow shows the interstitial, if it has loaded by then. The launched flag is set when the user
 * leaves for another screen or an ad, and it is cleared in onResume.
 */
package com.briritec.shortcutkeys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.briritec.shortcutkeys.prefs.PrefsHelper;

public class Outlook extends AppCompatActivity {
    /**
     * Created in loadInterstitial and null until then; showInterstitial and the delayed dismiss
     * both test for null.
     */
    private InterstitialAd interstitial;
    private Boolean launched = false;
    ProgressDialog loadingDialog;

    Button firstButton;
    Button secondButton;
    Button thirdButton;
    Button fourthButton;
    Button fifthButton;
    AdRequest adRequest;
    /**
     * Language index from "positionlang": 0 gives English texts, 1 Hindi, 2 French and 3 Spanish.
     * Any other number gets the English texts.
     */
    int languagePosition;
    public void setLabels(){
                // A missing key reads as "0". A stored value that is not a decimal integer makes
                // parseInt throw NumberFormatException.
                languagePosition = Integer.parseInt(PrefsHelper.getPrefOrDefault(this, "positionlang", "0"));

        switch(languagePosition){
            // default sits above case 0 and falls through into it, so an index such as 7 shows the
            // same labels as 0.
            default:
            case 0:
                firstButton.setText(Html.fromHtml("OUTLOOK BASIC"));
                secondButton.setText(Html.fromHtml("OUTLOOK1"));
                thirdButton.setText(Html.fromHtml("OUTLOOK2"));
                fourthButton.setText(Html.fromHtml("OUTLOOK3"));
                fifthButton.setText(Html.fromHtml("OUTLOOK4"));

                break;
            case 1:
                firstButton.setText(Html.fromHtml("आउटलुक मूल"));
                secondButton.setText(Html.fromHtml("आउटलुक1"));
                thirdButton.setText(Html.fromHtml("आउटलुक2"));
                fourthButton.setText(Html.fromHtml("आउटलुक3"));
                fifthButton.setText(Html.fromHtml("आउटलुक4"));

                break;
            case 2:
                firstButton.setText(Html.fromHtml("PERSPECTIVES DE BASE"));
                secondButton.setText(Html.fromHtml("PERSPECTIVES1"));
                thirdButton.setText(Html.fromHtml("PERSPECTIVES2"));
                fourthButton.setText(Html.fromHtml("PERSPECTIVES3"));
                fifthButton.setText(Html.fromHtml("PERSPECTIVES4"));

                break;
            case 3:
                firstButton.setText(Html.fromHtml("PERSPECTIVAS BÁSICAS"));
                secondButton.setText(Html.fromHtml("PERSPECTIVAS1"));
                thirdButton.setText(Html.fromHtml("PERSPECTIVAS2"));
                fourthButton.setText(Html.fromHtml("PERSPECTIVAS3"));
                fifthButton.setText(Html.fromHtml("PERSPECTIVAS4"));

                break;



        }

    }
    /**
     * Starts an asynchronous load using the shared adRequest, which must already be built;
     * onCreate builds it before calling here.
     */
    public void loadInterstitial() {

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitial.loadAd(adRequest);

        // The listener is attached after loadAd is called, and each override only hands the
        // callback on to InterstitialListener.
        interstitial.setAdListener(new InterstitialListener(this) {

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
     * The ad is shown only when it has finished loading, so an ad that is still loading or was
     * never created means nothing is shown. Any exception thrown here is dropped.
     */
    public void showInterstitial() {
        try {
        if (interstitial != null) {
                if (interstitial.isLoaded()) {
                    launched = true;
                    interstitial.show();
                }
            }
        }
        catch (Exception e){

        }
    }

    @Override
    public void onBackPressed(){
        // super.onBackPressed finishes the screen first, so the ad is asked to show as this screen
        // closes.
        super.onBackPressed();
        showInterstitial();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outlook);
        getSupportActionBar().setTitle("Ms Outlook");
        // Shows the up arrow, whose taps reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Devices registered here with addTestDevice receive test ads from the ad library instead
        // of live ones.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("DD2764E50A59372DC0F28D911EB3DBB3");
        builder.addTestDevice("FA42E78ABD1BA5E31C9587669D3A53BD");
        builder.addTestDevice("658B2BCC8AA6695D69B0B0FA5B6274B5");
        builder.addTestDevice("8C2BB699CA8C7CCB10150585B0DA4BCC");
        builder.addTestDevice("9D181F0DE25E906B38FA10D4617F466B");
        builder.addTestDevice("B706CDE733D902E2655304214288BA9D");
        builder.addTestDevice("5121CE8FDC82B7FF6E779E369B7D5CD0");
        builder.addTestDevice("5121CE8FDC82B7FF6E779E369B7D5CD0");
        builder.addTestDevice("5121CE8FDC82B7FF6E779E369B7D5CD0");
        builder.addTestDevice("3C5F16F805279B442B8F67DBBAB76346");
        builder.addTestDevice("3D3A498608AF02162AA0A8A94CC01445");
        adRequest = builder.build();

        firstButton = findViewById(R.id.button1);
        secondButton = findViewById(R.id.button2);
        thirdButton = findViewById(R.id.button3);
        fourthButton = findViewById(R.id.button4);
        fifthButton= findViewById(R.id.button5);

        // Must come after the findViewById calls, whose buttons it writes to. It must also come
        // before the switch below, which reads the languagePosition this call sets.
        setLabels();
        loadInterstitial();
        // The same index picks the dialog title and message, and the true argument makes the
        // progress indicator indeterminate.
        switch(languagePosition){
            case 0:
                loadingDialog = ProgressDialog.show(Outlook.this,"Please Wait","Loading...",true);
                break;
            case 1:
                loadingDialog = ProgressDialog.show(Outlook.this,"कृपया प्रतीक्षा करें","लोड हो रहा है...",true);
                break;
            case 2:
                loadingDialog = ProgressDialog.show(Outlook.this,"S'il vous plaît, attendez","Chargement...",true);
                break;
            case 3:
                loadingDialog = ProgressDialog.show(Outlook.this,"Por favor espera","Cargando...",true);
                break;
            default:
                loadingDialog = ProgressDialog.show(Outlook.this,"Please Wait","Loading...",true);
                break;

        }
        // Dismiss the loading dialog after five seconds
        new Thread(new Runnable(){
            @Override
            public void run(){
                try {
                    // The sleep runs on a plain thread, so the UI stays responsive during the
                    // five-second wait; an interrupt just ends the wait early.
                    Thread.sleep(5000);
                }
                catch(Exception e){}
                // Dialogs must be handled on the UI thread, so the dismiss is posted back to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try
                        {
                            // loadInterstitial ran earlier in onCreate, so this check passes once
                            // the ad object exists. An exception from dismissing, for example
                            // after the window is gone, is swallowed.
                            if(interstitial != null){
                                loadingDialog.dismiss();
                            }

                        }
                        catch(Exception e){

                        }
                    }

                });
            }
        }).start();
        // Each button opens ThirdActivity with its own val: the first sends 7, and the later ones
        // send 8, 9, 10 and 11.
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launched = true;
                Intent intent = new Intent(Outlook.this, ThirdActivity.class);
                intent.putExtra("val", 7);
                startActivity(intent);

            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launched = true;
                Intent intent = new Intent(Outlook.this, ThirdActivity.class);
                intent.putExtra("val", 8);
                startActivity(intent);

            }
        });
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launched = true;
                Intent intent = new Intent(Outlook.this, ThirdActivity.class);
                intent.putExtra("val", 9);
                startActivity(intent);

            }
        });
        fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launched = true;
                Intent intent = new Intent(Outlook.this, ThirdActivity.class);
                intent.putExtra("val", 10);
                startActivity(intent);

            }
        });
        fifthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launched = true;
                Intent intent = new Intent(Outlook.this, ThirdActivity.class);
                intent.putExtra("val", 11);
                startActivity(intent);

            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled: it finishes the screen, then tries to show the ad. Any
        // other item returns false.
        super.onOptionsItemSelected(item);
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                showInterstitial();
                return true;
        }
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reset each time this screen comes back to the front, so a later departure starts from
        // false.
        launched = false;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if the screen is destroyed before the five-second thread has dismissed
        // it, so the dialog does not outlive the screen's window.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
