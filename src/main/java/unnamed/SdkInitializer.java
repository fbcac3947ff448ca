package unnamed;

import android.content.Context;

public class SdkInitializer {

    static boolean started;

    /**
     * Starts the ad SDK once per process. The ad stand-ins need no set-up, so starting it only
     * records that it was started.
     */
    public static void initialize(Context context) {
        started = true;
    }
}
