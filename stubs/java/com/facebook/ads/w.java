/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): plain types
 * that never fill an ad. Only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;

/** A native ad; fB loads it. The request is taken and no ad ever comes back. */
public class w implements b {

    private t listener;

    public w(Context context, String placementId) {
    }

    public void a(t listener) {
        this.listener = listener;
    }

    public void fB() {
    }

    public void destroy() {
        listener = null;
    }

    @Override
    public boolean cq() {
        return true;
    }
}
