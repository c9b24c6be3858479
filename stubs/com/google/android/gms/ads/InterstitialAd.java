// Stand-in for the ad SDK's InterstitialAd: no ad ever loads here, so none is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Short name of setAdListener. */
    public void a(AdListener listener) {
        setAdListener(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    /** Short name of isLoaded. */
    public boolean b() {
        return isLoaded();
    }

    public void show() {
    }

    /** Short name of show. */
    public void c() {
        show();
    }
}
