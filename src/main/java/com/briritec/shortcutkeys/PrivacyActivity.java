/*
 * Gates entry on a privacy agreement stored as the boolean "privacycheck". When it is already
 * true, a DelayTask waits and then opens SplashActivity. Otherwise the layout with a policy link
 * and a START button is shown; START stores true, opens SplashActivity and finishes this screen.
 */
package com.briritec.shortcutkeys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {
    TextView privacyText ;
    RelativeLayout privacyLayout;
    Button startButton;
    /**
     * Created only when the agreement is already stored, and null otherwise, which onDestroy
     * checks.
     */
    DelayTask delayTask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);
        privacyText=findViewById(R.id.myprivacytext);



        // The preferences file is named after the package. The same file is read back when START
        // is pressed.
        SharedPreferences settings = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        startButton = findViewById(R.id.getstart);
        privacyLayout = findViewById(R.id.privacyLayout);
        // Hidden at first, so a returning user sees only the wait and never the agreement
        // controls.
        privacyLayout.setVisibility(View.GONE);


        privacyText.setClickable(true);
        // LinkMovementMethod makes the link span built by Html.fromHtml respond to taps, opening
        // the address held in R.string.privacy_policy.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "By clicking \"START\" I agree to the <a href='" + getResources().getString(R.string.privacy_policy)+"'> Privacy Policy.</a>";
        privacyText.setText(Html.fromHtml(text));
        if(settings.getBoolean("privacycheck", false)){



            delayTask = new DelayTask();
            // From Honeycomb on, AsyncTask.execute runs tasks one at a time. The thread pool
            // executor keeps this sleep from holding up other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) delayTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else delayTask.execute();


        }
        else{


            privacyLayout.setVisibility(View.VISIBLE);

        }
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences setting = PrivacyActivity.this.getSharedPreferences(getPackageName(), MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();

                editor.putBoolean("privacycheck",true);
                // commit writes synchronously, so the flag is stored before the splash screen
                // starts.
                editor.commit();
                startActivity(new Intent(PrivacyActivity.this, SplashActivity.class));
                finish();

            }
        });
    }


    // Waits five seconds, then moves on to the splash screen
    class DelayTask extends AsyncTask<Void,Void,String> {
        @Override
        protected String doInBackground(Void... voids) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            finish();
            startActivity(new Intent(PrivacyActivity.this,SplashActivity.class));
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return  super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // A screen left or recreated during the delay must not move on; the new one starts its own.
        if (delayTask != null) delayTask.cancel(true);
        super.onDestroy();
    }
}
