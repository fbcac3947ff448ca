/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): plain types
 * that never fill an ad. Only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;

/** The request is taken and no ad ever comes back, so the listener is never called. */
public class NativeAd implements Ad {

    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }

    public void destroy() {
        listener = null;
    }

    @Override
    public boolean isAdInvalidated() {
        return true;
    }
}
