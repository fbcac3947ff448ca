/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a plain class that
 * never fills an ad. Only the members the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
