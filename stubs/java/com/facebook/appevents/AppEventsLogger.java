/*
 * Stand-in for the Facebook SDK's app-event logger (an analytics service, not rebuilt here).
 */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    /** Logs the app-activation event; there is nowhere to send it here. */
    public static void activateApp(Context context) {
    }
}
