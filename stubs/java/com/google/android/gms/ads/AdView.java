/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a plain class that
 * never fills an ad. Only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty view that takes no room: the request is taken and no ad ever comes back. */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }
}
