// Stand-in for Google's Mobile Ads SDK, an ad service that is not rebuilt here: shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Empty here, whereas the SDK's initialize sets up the ads library.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
