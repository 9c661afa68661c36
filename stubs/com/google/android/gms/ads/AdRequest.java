// Stand-in for Google's Mobile Ads SDK, an ad service that is not rebuilt here: asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
