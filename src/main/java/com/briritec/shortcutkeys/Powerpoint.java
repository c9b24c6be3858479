/*
 * Shows three buttons that open ThirdActivity with "val" 12, 13 or 14 and "loadad" false. A
 * loading dialog is worded in the language stored as "positionlang". onCreate builds the ad
 * request, loads an interstitial, picks the dialog texts and starts a thread that dismisses the
 * dialog after five seconds; it then wires the buttons, whose labels stay as the layout sets them.
 * Leaving through back or the up arrow shows the interstitial if it has loaded.
 */
package com.briritec.shortcutkeys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.briritec.shortcutkeys.prefs.PrefsHelper;

public class Powerpoint extends AppCompatActivity {
    private InterstitialAd interstitial;
    private Boolean launched = false;
    ProgressDialog loadingDialog;

    Button firstButton;
    Button secondButton;
    Button thirdButton;

    AdRequest adRequest;
    /**
     * Set directly in onCreate because this screen has no label switch. Values outside 0 to 3 take
     * the English dialog texts.
     */
    int languagePosition;

    /**
     * Uses adRequest, so it needs the request to be built first; onCreate calls it right after
     * build().
     */
    public void loadInterstitial() {

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitial.loadAd(adRequest);

        // Each override only forwards its callback to InterstitialListener.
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
     * Nothing is shown while the ad is still loading or if it was never created, and exceptions
     * are dropped.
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

        // The screen finishes before the ad is asked to show.
        super.onBackPressed();
        showInterstitial();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppoint);
        getSupportActionBar().setTitle("Power Point");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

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

        loadInterstitial();
        // A missing key reads as "0". A value that is not an integer makes parseInt throw.
        languagePosition = Integer.parseInt(PrefsHelper.getPrefOrDefault(this, "positionlang", "0"));

        // Index 0 to 3 picks English, Hindi, French or Spanish texts, and the true argument makes
        // the progress indicator indeterminate.
        switch(languagePosition){
            case 0:
                loadingDialog = ProgressDialog.show(Powerpoint.this,"Please Wait","Loading...",true);
                break;
            case 1:
                loadingDialog = ProgressDialog.show(Powerpoint.this,"कृपया प्रतीक्षा करें","लोड हो रहा है...",true);
                break;
            case 2:
                loadingDialog = ProgressDialog.show(Powerpoint.this,"S'il vous plaît, attendez","Chargement...",true);
                break;
            case 3:
                loadingDialog = ProgressDialog.show(Powerpoint.this,"Por favor espera","Cargando...",true);
                break;
            default:
                loadingDialog = ProgressDialog.show(Powerpoint.this,"Please Wait","Loading...",true);
                break;

        }
        // Dismiss the loading dialog after five seconds
        new Thread(new Runnable(){
            @Override
            public void run(){
                try {
                    // The wait runs off the UI thread so the screen stays responsive; an interrupt
                    // just shortens it.
                    Thread.sleep(5000);
                }
                catch(Exception e){}
                // The dismiss is posted to the UI thread. The null check passes because
                // loadInterstitial has already run.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try
                        {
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


        // Looked up after the thread starts. The thread touches only the dialog, so it does not
        // depend on these views.
        firstButton = findViewById(R.id.button1);
        secondButton = findViewById(R.id.button2);
        thirdButton = findViewById(R.id.button3);




        // The three buttons send val 12, 13 and 14, each with loadad set to false.
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launched = true;
                Intent intent = new Intent(Powerpoint.this, ThirdActivity.class);
                intent.putExtra("val", 12);
                intent.putExtra("loadad", false);
                startActivity(intent);
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launched = true;
                Intent intent = new Intent(Powerpoint.this, ThirdActivity.class);
                intent.putExtra("val", 13);
                intent.putExtra("loadad", false);
                startActivity(intent);
            }
        });
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launched = true;
                Intent intent = new Intent(Powerpoint.this, ThirdActivity.class);
                intent.putExtra("val", 14);
                intent.putExtra("loadad", false);
                startActivity(intent);
            }
        });


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen and then tries to show the ad. Any other item returns
        // false.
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
        // Reset each time the screen returns to the front.
        launched = false;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if the screen goes away before the five-second thread has dismissed
        // it.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
