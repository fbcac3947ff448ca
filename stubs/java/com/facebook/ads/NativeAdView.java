/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): plain types
 * that never fill an ad. Only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public enum Type { HEIGHT_100, HEIGHT_300 }

    public static View render(Context context, NativeAd ad, Type type) {
        return new View(context);
    }
}
