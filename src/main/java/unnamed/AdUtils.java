package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Ad settings, the privacy page and the network check. The ids are plain settings.
 */
public class AdUtils {

    public static String privacyPolicyUrl = "http://localhost:8089/privacy.html";
    public static String interstitialId = "interstitial-main";
    public static String secondInterstitialId = "interstitial-second";
    public static String nativeAdPlacementId = "native-home";
    public static String nativeBannerPlacementId = "native-banner-exit";

    public static InterstitialAd interstitialAd;
    public static InterstitialAd secondInterstitialAd;

    /**
     * True when the default network is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static void loadInterstitialAd(Context context, String adUnitId) {
        interstitialAd = newInterstitialAd(context, adUnitId);
    }

    public static void loadSecondInterstitialAd(Context context, String adUnitId) {
        secondInterstitialAd = newInterstitialAd(context, adUnitId);
    }

    private static InterstitialAd newInterstitialAd(Context context, String adUnitId) {
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(adUnitId);
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }
}
