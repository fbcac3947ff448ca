/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): plain types
 * that never fill an ad. Only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;

/** A banner-sized native ad; like NativeAd, it never comes back. */
public class NativeBannerAd extends NativeAd {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
