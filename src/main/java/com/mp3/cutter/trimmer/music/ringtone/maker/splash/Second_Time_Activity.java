/*
 * Shows a full-screen loading dialog while an interstitial ad loads, then moves on to
 * WelcomeActivity. When online, it waits seven seconds on a background thread, then switches to
 * the UI thread and dismisses the dialog. It shows the ad if it has loaded and opens
 * WelcomeActivity once the ad is closed; otherwise WelcomeActivity opens at once. When offline,
 * WelcomeActivity starts straight from onCreate.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.mp3.cutter.trimmer.music.ringtone.maker.R;

import unnamed.AdUtils;
import unnamed.LoadingDialog;

public class Second_Time_Activity extends Activity {
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_second__time);
        this.loadingDialog = new LoadingDialog(this, R.drawable.loading);
        this.loadingDialog.show();
        AdUtils.loadInterstitialAd(this, AdUtils.interstitialId);
        Thread splashThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A fixed seven second wait gives the interstitial requested above time to
                    // load; no load callback is used to end the wait early.
                    Thread.sleep(7000);
                    // Dismissing the dialog and showing the ad touch the UI, so these calls run on
                    // the UI thread rather than on this worker thread.
                    Second_Time_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Second_Time_Activity.this.loadingDialog.dismiss();
                            if (AdUtils.interstitialAd.isLoaded() && AdUtils.interstitialAd != null) {
                                AdUtils.interstitialAd.show();
                                // When the ad shows, WelcomeActivity is started only from this
                                // close callback, so the user moves on only after closing the ad.
                                AdUtils.interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        Second_Time_Activity.this.startActivity(new Intent(Second_Time_Activity.this, WelcomeActivity.class));
                                    }
                                });
                                return;
                            }
                            Second_Time_Activity.this.startActivity(new Intent(Second_Time_Activity.this, WelcomeActivity.class));
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        if(AdUtils.isNetworkAvailable(Second_Time_Activity.this)){splashThread.start();}else{
        startActivity(new Intent(this, WelcomeActivity.class));}
    }
}
