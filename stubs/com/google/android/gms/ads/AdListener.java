// Stand-in for the ad SDK's AdListener: the callbacks that the app's listeners override.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void d() {
    }
}
