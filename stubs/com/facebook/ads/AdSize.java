// Stand-in for the ad network's SDK (no ad can be had here): only what the activities call.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
