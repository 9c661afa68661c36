// Stand-in for Google's Mobile Ads SDK, an ad service that is not rebuilt here: a blank banner
// whose loadAd tells its listener that it has loaded once the current message has run.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Unlike the SDK, which fetches over the network and may report onAdFailedToLoad, this
        // always reports success and ignores the request. The callback runs only when the main
        // looper is idled, and it reaches whichever listener is set by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
