// Stand-in for Google's Mobile Ads SDK, an ad service that is not rebuilt here: loadAd makes a
// blank interstitial ready at once, and show uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        // The SDK loads over the network and reports isLoaded only later; here it is true as soon
        // as loadAd returns, and the ad unit id is ignored.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Only clears the flag; unlike the SDK, no full-screen ad opens.
        loaded = false;
    }
}
