/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): plain types
 * that never fill an ad. Only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Renders a native ad of type w into a view. */
public class x {

    public enum a { HEIGHT_100 }

    public static View a(Context context, w ad, a type) {
        return new View(context);
    }
}
