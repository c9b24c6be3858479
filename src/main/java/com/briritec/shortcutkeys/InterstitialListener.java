/*
 * An AdListener subclass that adds no behaviour of its own, so every callback runs AdListener's
 * implementation.
 */
package com.briritec.shortcutkeys;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * The app's own ad listener. Every screen constructs it with itself and sets it on its ad; the
 * callbacks keep the SDK's defaults unless a screen overrides them.
 */
public class InterstitialListener extends AdListener {

    public InterstitialListener(Activity activity) {
    }
}
