/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a plain class that
 * never fills an ad. Only the members the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
