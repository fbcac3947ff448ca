/*
 * Runs the home screen: ad loading, shortcuts to the gallery, recorder, contact maker, rating and
 * ringtone screens, and a grid of promoted apps fetched as JSON. AppListLoadTask puts the first
 * eight entries in the static appList for this grid and the rest in gridAppList for Exit_Activity.
 * It also saves both lists as JSON in default shared preferences so they can be shown offline.
 * onCreate fetches when appList is empty and the device is online; otherwise it shows the
 * in-memory or saved list, and NetworkReceiver schedules a delayed fetch when connectivity
 * changes.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.splash;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;
import com.mp3.cutter.trimmer.music.ringtone.maker.R;
import com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.Mp3CutterRingdroidSelectActivity;
import com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.Mp3CutterRingtongManagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import unnamed.AdUtils;
import unnamed.HomeActions;
import unnamed.RingtoneHelper;
import unnamed.ListItem;
import unnamed.AppListConfig;
import unnamed.JsonFetcher;
import unnamed.ImageListAdapter;
import unnamed.SdkInitializer;

public class WelcomeActivity  extends Activity {

    /**
     * Preference keys for the saved home grid list and the saved exit grid list; Exit_Activity
     * reads the second one.
     */
    public static String appListKey="applistmain";
    public static String appGridKey="appgridback";
    /**
     * Field names expected in the fetched JSON: an array under data, where each entry must carry
     * all four string fields.
     */
    static String jsonDataKey = "data";
    static String jsonNameKey = "name";
    static String jsonAppLinkKey = "app_link";
    static String jsonIconKey = "icon";
    static String jsonAccountLinkKey="account_link";


    /**
     * Static, so the lists last while the process lives and are shared with Exit_Activity; each
     * fetch clears both before refilling them.
     */
    static public ArrayList<ListItem> appList = new ArrayList<ListItem>();
    static public ArrayList<ListItem> gridAppList = new ArrayList<ListItem>();

    private GridView gridView;
    private ImageListAdapter adapter;


    BroadcastReceiver networkReceiver;
    File tempPhotoFile;

    boolean networkFlag = false;
    /**
     * Turns true when a fetch returns a response; scheduleAppFetch then skips fetching again.
     */
    boolean appsFetched = false;
    private NativeAd bannerAd;

    /**
     * Returns null when nothing has been saved under the key, since Gson turns a null string into
     * null; callers check for that before using the list.
     */
    public static ArrayList<ListItem> loadAppList(Context context,String appKey) {
        Gson gson = new Gson();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = sharedPref.getString(appKey, null);
        return gson.fromJson(json, new TypeToken<ArrayList<ListItem>>(){}.getType());
    }

    /**
     * The gallery, recorder and contact maker buttons hand off to HomeActions with this activity;
     * rating and the popup menu are handled here.
     */
    private void bindClickHandlers() {

        findViewById(R.id.choose_from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActions.chooseFromGallery(WelcomeActivity.this);
            }
        });

       findViewById(R.id.recorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActions.openRecorder(WelcomeActivity.this);
            }
        });

        findViewById(R.id.contact_maker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActions.openContactMaker(WelcomeActivity.this);
            }
        });
        findViewById(R.id.Rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Rating needs a connection. It tries the store app's market URI first and falls back
             // to the web store page when no app handles that URI.
             if (isNetworkConnected(WelcomeActivity.this))
            {   Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store out of the back stack once the user leaves it;
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getApplicationContext().getPackageName())));
                }
            }

                else {
                Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
            }

            }
        });

        final ImageView menuAnchor2 = findViewById(R.id.menu_anchor2);
        findViewById(R.id.menu_anchor2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the menu icon and built again on every tap.
                android.widget.PopupMenu popupMenu=new android.widget.PopupMenu(WelcomeActivity.this,menuAnchor2);
                popupMenu.getMenuInflater().inflate(R.menu.menu_splash_activity,popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new android.widget.PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            // Opens the developer page when online; a missing viewer app produces
                            // a toast, and any other failure is ignored.
                            case R.id.action_home:{
                                if (AdUtils.isNetworkAvailable(WelcomeActivity.this)) {
                                    try {
                                        Uri uri = Uri.parse(AppListConfig.developerPageUrl);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        try {
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(getApplicationContext(), " Unable to find market app", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                    }                         } else {
                                    Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                                }
                                return true;
                            }
                            // Every other item is reported as handled without any action.
                            default:
                                return true;
                        }
                    }                });
                popupMenu.show();
            }
        });


    }

    /**
     * Must run before showAppList or showSavedAppList, since it assigns the gridView those methods
     * bind.
     */
    private void setupGridListener() {
        gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (AdUtils.isNetworkAvailable(WelcomeActivity.this)) {
                    try {

                        // Position i indexes the list the grid shows: appList or the saved copy.
                        // Any failure is ignored.
                        Uri uri = Uri.parse(((ListItem) adapterView.getItemAtPosition(i)).getSubtitle());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception ex) {
                    }
                } else {
                    Toast.makeText(WelcomeActivity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests a native ad; when it is loaded and still valid, it is rendered 300 high into
     * banner_container. Errors are ignored, leaving the container empty.
     */
    private void loadBannerAd() {
        this.bannerAd = new NativeAd(this, AdUtils.nativeAdPlacementId);
        this.bannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (ad.isAdInvalidated()) {
                    return;
                }
                View adView = NativeAdView.render(WelcomeActivity.this, WelcomeActivity.this.bannerAd, NativeAdView.Type.HEIGHT_300);
                ((LinearLayout) WelcomeActivity.this.findViewById(R.id.banner_container)).addView(adView);
            }
        });
        this.bannerAd.loadAd();
    }

    /**
     * A connected or connecting network counts as online; no active network counts as offline.
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Raw AsyncTask: doInBackground fetches JSON from url on a worker thread. onPreExecute runs on
     * the UI thread to clear both lists before the fetch, and onPostExecute runs there to parse
     * into them afterwards.
     */
    class AppListLoadTask extends AsyncTask {
        String url;
        Context context;

        JSONArray items = new JSONArray();

        AppListLoadTask(String url, Context context) {
            this.url = url;
            this.context = context;
        }

        /**
         * Ignores its arguments and fetches the url given to the constructor; a null result leaves
         * parseResult with nothing to parse.
         */
        protected JSONObject fetchJson(String... params) {
            JsonFetcher fetcher=new JsonFetcher();
            return fetcher.getJsonFromUrl(this.url);
        }

        /**
         * A null response skips parsing, so the lists stay as onPreExecute cleared them;
         * showAppList still rebinds the grid to appList in either case.
         */
        protected void parseResult(JSONObject object) {
            if (object != null) {

                appsFetched = true;
                // A fetch scheduled while this one was loading may also reach here, so each
                // response replaces what an earlier one added.
                appList.clear();
                gridAppList.clear();

                // A missing field throws JSONException and stops the loop, keeping the entries
                // already added and saved.
                try {
                    items = object.getJSONArray(jsonDataKey);

                    // The first eight apps fill the home grid, the rest go to the exit screen grid
                    for (int i = 0; i < items.length(); i++) {
                        ListItem item = new ListItem();
                        JSONObject entry = items.getJSONObject(i);

                        String name = entry.getString(jsonNameKey);
                        String appLink = entry.getString(jsonAppLinkKey);
                        String accountLink = entry.getString(jsonAccountLinkKey);
                        String iconLink = entry.getString(jsonIconKey);


                        item.setTitle(name);
                        item.setSubtitle(appLink);
                        item.setLink(accountLink);
                        item.setImageUrl(iconLink);

                        // For example, with twelve entries, indices 0 to 7 go to appList and 8 to
                        // 11 go to gridAppList. Each add rewrites that list's saved copy, so the
                        // stored JSON matches the list as built so far.
                        if (i < 8) {
                            appList.add(item);

                            saveAppList(context, appList,appListKey);

                        } else if (i > 7) {
                            gridAppList.add(item);
                            // Shuffled after each add, so the exit-screen order differs from the
                            // response order.
                            Collections.shuffle(gridAppList);
                            saveAppList(context, gridAppList,appGridKey);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            showAppList(context);

        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute is called with a String array, which arrives as this params array, so the
            // cast holds.
            return fetchJson((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            parseResult((JSONObject) o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing both shared lists before the download means Exit_Activity finds gridAppList
            // empty until parsing finishes, and then falls back to the saved copy.
            appList.clear();
            gridAppList.clear();
        }
    }

    /**
     * Binds a new adapter over the live static appList.
     */
    void showAppList(Context context) {
        adapter = new ImageListAdapter(context, appList);
        gridView.setAdapter(adapter);
    }

    /**
     * Used offline to bind the list saved under appListKey; the caller checks that the list is
     * non-null first.
     */
    void showSavedAppList(Context context) {
        ImageListAdapter savedAdapter = new ImageListAdapter(context, loadAppList(this, appListKey));
        gridView.setAdapter(savedAdapter);
    }


    /**
     * Reacts to the Wi-Fi state and connectivity broadcasts registered in onCreate.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        boolean firstReceive = true;

        @Override
        public void onReceive(final Context context, Intent intent) {
            Log.d("Network Available ", "Flag No 11");
            // Only the first delivery sets networkFlag here.
            if (firstReceive) {
                firstReceive = false;
                networkFlag = true;
                Log.d("Network Available ", "Flag No 22");
            }

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Devices without Wi-Fi or cellular hardware return null here
            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {
                Log.d("Network Available ", "Flag No 1");
                // A fetch is scheduled only when a Wi-Fi or mobile network is available and an
                // active connection exists.
                if (isNetworkConnected(context)) {
                    Log.d("Network Available ", "Flag No 2");
                    scheduleAppFetch(context);
                    networkFlag = false;
                    // appsFetched is reset right after posting, so the delayed run goes ahead
                    // unless a response arrives within the four seconds in between.
                    appsFetched = false;
                }
            }
        }
    }

    /**
     * Posts to a Handler on the calling thread's looper, so the task runs after 4000 ms. The run
     * does nothing if a fetch has already succeeded or the device went offline. Otherwise, an
     * empty appList starts a new fetch and a filled one is just rebound to the grid. Exceptions
     * are ignored.
     */
    public void scheduleAppFetch(final Context context) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!appsFetched) {
                    if (isNetworkConnected(context)) {
                        try {
                            if (appList.size() == 0) {
                                new AppListLoadTask(AppListConfig.appListUrl, context).execute(new String[0]);
                            } else {
                                showAppList(context);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }, 4000);

    }

    /**
     * Serializes the whole list with Gson and commits synchronously, replacing any earlier value
     * under appKey.
     */
    void saveAppList(Context context, ArrayList<ListItem> lists,String appKey) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(lists);
        edit.putString(appKey, json);
        edit.commit();
    }

    /**
     * Both permission helpers show a storage-permission dialog through RingtoneHelper: this one
     * points to settings, and the next one shows a plain message.
     */
    public void showStoragePermissionSettings() {
        RingtoneHelper.showSettingsDialog(this, R.string.storage_permission_needed);
    }

    public void showStoragePermissionMessage() {
        RingtoneHelper.showMessageDialog(this, R.string.storage_permission_needed);
    }

    /**
     * The three extras configure Mp3CutterRingdroidSelectActivity. The second interstitial is
     * shown right after starting it, only if it has already loaded.
     */
    public void openRingtoneSelector() {
        Intent intent = new Intent(this, Mp3CutterRingdroidSelectActivity.class);
        intent.putExtra("filter", 1);
        intent.putExtra("my", false);
        intent.putExtra("itemaction", 1);
        startActivity(intent);
        if (AdUtils.secondInterstitialAd.isLoaded()) {
            AdUtils.secondInterstitialAd.show();
        }    }

    /**
     * Opens the same screen as openRingtoneSelector with different extra values, which that
     * activity reads.
     */
    public void openMyRingtones() {
        Intent intent = new Intent(this, Mp3CutterRingdroidSelectActivity.class);
        intent.putExtra("filter", 5);
        intent.putExtra("my", true);
        intent.putExtra("itemaction", 0);
        startActivity(intent);
        if (AdUtils.secondInterstitialAd.isLoaded()) {
            AdUtils.secondInterstitialAd.show();
        }    }

    /**
     * Starts the ringtone manager and shows the first interstitial if it has loaded.
     */
    public void openRingtoneManager() {
        Intent intent = new Intent(this, Mp3CutterRingtongManagerActivity.class);
        startActivity(intent);
        if (AdUtils.interstitialAd.isLoaded()) {
            AdUtils.interstitialAd.show();
        }
    }

    /**
     * super is not called, so Back never closes this screen; instead it opens Exit_Activity and
     * shows the second interstitial if loaded.
     */
    @Override
    public void onBackPressed() {
            Intent intent = new Intent(this, Exit_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        if (AdUtils.secondInterstitialAd.isLoaded()) AdUtils.secondInterstitialAd.show();
    }

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both interstitials and the native ad start loading before the grid is set up.
        super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_welcome);
            AdUtils.loadInterstitialAd(this, AdUtils.interstitialId);
            AdUtils.loadSecondInterstitialAd(this,AdUtils.secondInterstitialId);
        loadBannerAd();
            SdkInitializer.initialize(getApplicationContext());
            AppEventsLogger.activateApp(WelcomeActivity.this);

        networkFlag = true;


        setupGridListener();

        // An appList already filled earlier in the process is reused without fetching. When it is
        // empty, this fetches if online, or shows the saved copy if one exists; with neither, the
        // grid stays empty until a fetch scheduled by NetworkReceiver fills it.
        if (appList.size() == 0) {
            if (isNetworkConnected(this)) {
                new AppListLoadTask(AppListConfig.appListUrl, this).execute(new String[0]);
            }
                else {
                appsFetched = false;
                if(loadAppList(this, appListKey)!=null){
                    showSavedAppList(this);
                }
                }
            } else {
            showAppList(this);
        }

            // The receiver is registered here and unregistered in onDestroy, so the two calls must
            // stay paired.
            networkReceiver = new NetworkReceiver();
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentfilter);


        bindClickHandlers();

        // Chooses external storage when it is mounted, and otherwise the app's private files
        // directory.
        tempPhotoFile = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg") :
                new File(getFilesDir(), "temp_photo.jpg");

    }

        @Override
    protected void onDestroy() {
        // Unregisters the receiver from onCreate before releasing the native ad.
        unregisterReceiver(networkReceiver);
            if (this.bannerAd != null) {
                this.bannerAd.destroy();
            }
            super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to HomeActions together with this activity.
        HomeActions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
