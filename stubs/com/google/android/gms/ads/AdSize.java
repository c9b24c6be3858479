// Stand-in for the ad SDK's AdSize: only the size constant that the home banner uses.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Sizeless, unlike the SDK's 320x50 BANNER.
     */
    public static final AdSize BANNER = new AdSize();
}
