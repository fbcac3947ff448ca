/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a plain class that
 * never fills an ad. Only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded, so isLoaded stays false and show is never reached. */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
