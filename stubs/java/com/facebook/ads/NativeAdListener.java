/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): plain types
 * that never fill an ad. Only the members the app calls.
 */
package com.facebook.ads;

public interface NativeAdListener {

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
