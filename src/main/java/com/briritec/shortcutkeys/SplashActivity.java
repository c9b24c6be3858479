/*
 * Forwards straight to MainActivity and then finishes, so pressing back on the home screen skips
 * this activity.
 */
package com.briritec.shortcutkeys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Started by PrivacyActivity; leads on to the home screen.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
