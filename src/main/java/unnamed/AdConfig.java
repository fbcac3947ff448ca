package unnamed;

import android.content.Context;

/**
 * Banner and native ad settings of the sound list and the ringtone manager.
 */
public class AdConfig {

    public static String nativePlacementId = "native-manager";
    public static String bannerAdUnitId = "banner-main";

    /**
     * Banners are requested only while a network is connected.
     */
    public static boolean isAdEnabled(Context context) {
        return AdUtils.isNetworkAvailable(context);
    }
}
