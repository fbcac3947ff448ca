/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): plain types
 * that never fill an ad. Only the members the app calls.
 */
package com.facebook.ads;

/** An ad; cq tells whether it was invalidated. */
public interface b {

    boolean cq();
}
