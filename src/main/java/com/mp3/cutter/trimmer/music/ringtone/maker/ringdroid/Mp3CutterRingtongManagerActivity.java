/*
 * Shows the titles of the device's current default ringtone and notification sound, lets the user
 * preview them in an inline player panel, and opens other screens to choose new tones. onCreate
 * and onResume read the defaults through RingtoneManager and hide any row whose title comes back
 * empty. Tapping a row resolves the default URI to a file path with getFilePath and hands it to
 * playRingtone, which replaces the MediaPlayer and starts a ProgressTimer thread that posts
 * position updates through uiHandler. The fields seeking, completed and duration are shared by the
 * timer, the seek bar and the completion callbacks. onStop releases the player and onDestroy ends
 * the timer loop.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mp3.cutter.trimmer.music.ringtone.maker.R;
import com.mp3.cutter.trimmer.music.ringtone.maker.splash.WelcomeActivity;

import java.io.File;
import java.io.IOException;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.ContactsPermissions;
import unnamed.RingtoneHelper;

public class Mp3CutterRingtongManagerActivity extends BaseActivity {
    private int highlightColor = Color.parseColor("#44FFFFFF");
    private int tickStep = 10;

    /**
     * Updates the time label and seek bar every 200 ms while the player is playing.
     */
    class ProgressTimer extends Thread {
        Handler mHandler;
        TextView timeView;
        SeekBar seekBar;
        /**
         * Written on the main thread and read in the timer's loop on its own thread; volatile
         * makes the write visible there, so the loop ends within one 200 ms sleep.
         */
        volatile boolean finished;
        /**
         * Track length in milliseconds, used only to scale the current position to the seek bar's
         * 0 to 100 range.
         */
        long musiclen;

        public ProgressTimer(long musiclen, TextView timeView, SeekBar seekBar, Handler mHandler) {
            this.musiclen = musiclen;
            this.timeView = timeView;
            this.seekBar = seekBar;
            this.mHandler = mHandler;
        }

        @Override
        public void run() {
            super.run();
            // The loop ends only when finished is set: onPrepared sets it on the old timer before
            // starting a new one, and onDestroy on the last one. Exceptions and errors are
            // swallowed so that one failed tick does not end the loop.
            while (!finished) {
                try {
                    // Reads the shared mediaPlayer field from the timer thread. It may be null or
                    // released by playRingtone or onStop at any moment, which is why the
                    // surrounding catch blocks are needed.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        // The views may only be touched on the thread that owns uiHandler, the
                        // main thread that created it in onCreate. So the work is posted there
                        // instead of done in this loop.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // While the user drags the seek bar, onProgressChanged owns
                                    // the label and the bar, so the timer leaves both alone until
                                    // onStopTrackingTouch clears seeking.
                                    if (!seeking) {
                                        long t = mediaPlayer.getCurrentPosition();

                                        timeView.setText(formatTime(t));
                                        Log.d("aaa", "t=" + t);
                                        Log.d("aaa", "musiclen=" + musiclen);
                                        // Converts the position to a percentage, for example t =
                                        // 15000 and musiclen = 30000 give 50. The zero check
                                        // avoids a long division by zero, which would throw
                                        // ArithmeticException.
                                        if (musiclen != 0)
                                            seekBar.setProgress((int) (t * 100 / musiclen));
                                    }
                                } catch (Exception e) {

                                } catch (Error e) {
                                }
                            }
                        });
                    }
                } catch (Exception e) {

                } catch (Error e) {
                }

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }

            }
        }

    }

    boolean seeking;
    boolean completed;
    /**
     * Only set true in playRingtone.
     */
    boolean preparing;
    ProgressTimer progressTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Copied from the player in onPrepared. The seek bar handlers multiply it by progress / 100 to
     * turn a bar position into milliseconds.
     */
    long duration;
    /**
     * Created in onCreate on the main thread. It must exist before playRingtone runs, because
     * every ProgressTimer posts its UI updates through it.
     */
    Handler uiHandler;
    private NativeAd nativeAd;

    /**
     * Requests a native ad and, once it loads and is still valid, renders it into
     * native_ad_container. onCreate calls this whether or not AdConfig.isAdEnabled is true, and
     * onDestroy destroys the ad.
     */
    private void loadAds() {
        nativeAd = new NativeAd(this, AdConfig.nativePlacementId);
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {
                if (ad.isAdInvalidated()) {
                    return;
                }
                View adView = NativeAdView.render(Mp3CutterRingtongManagerActivity.this, nativeAd, NativeAdView.Type.HEIGHT_100);
                LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                adContainer.addView(adView);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    /**
     * Returns a path for a ringtone URI. A URI with no scheme comes back as its whole string, and
     * "file" gives its path. "content" gives the DATA column of the first row, or the URI string
     * when the query returns no cursor or no rows. Any other scheme returns the URI string.
     */
    String getFilePath(Uri uri) {
        String scheme = uri.getScheme();
        String path = uri.toString();
        if (scheme == null) {
            return path;
        }
        if (scheme.equals("file")) {
            return uri.getPath();
        } else if (scheme.equals("content")) {
            String[] proj = {MediaStore.Audio.Media.DATA};
            // Asks only for the DATA column, which holds the file path of the media row the
            // content URI points to.
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    // A fresh cursor sits before the first row, so it must be moved before
                    // getString can read the column.
                    cursor.moveToFirst();
                    path = cursor.getString(columnIndex);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return path;
        } else {
            return path;
        }
    }

    /**
     * Formats milliseconds as HH:MM:SS and drops a leading "00:" hour. Each field is prefixed with
     * "0" and cut to its last two characters, so 5 becomes "05" and 12 becomes "012" and then
     * "12". Example: t = 125000 gives hour "00", minute 125000 / 60000 = 2 giving "02", and
     * seconds 5000 / 1000 = 5 giving "05". The result "00:02:05" is shortened to "02:05".
     */
    String formatTime(long t) {
        System.out.println("time=" + t);
        String timeCount = "";
        // From 100 hours up, the hour would need three digits and the two-character cut would drop
        // one, so a fixed string is returned instead.
        if (t >= 3600000 * 100) {
            return "00:00:00";
        }
        String hour = "0" + (t / (3600 * 1000));
        System.out.println("hour=" + hour);
        hour = hour.substring(hour.length() - 2, hour.length());
        System.out.println("hour2=" + hour);
        // Milliseconds left after removing whole hours, the same as t % 3600000.
        long min = (t - ((t / (3600 * 1000)) * 3600 * 1000));
        String minute = "0" + (min / (60 * 1000));
        System.out.println("minue=" + minute);
        minute = minute.substring(minute.length() - 2, minute.length());
        System.out.println("minue2=" + minute);
        // Milliseconds left after removing whole minutes, then truncated to whole seconds.
        long sec = (min - ((min / (60 * 1000)) * 60 * 1000));
        sec = sec / 1000;
        String sec2 = "0" + sec;
        System.out.println("sec=" + sec2);
        sec2 = sec2.substring(sec2.length() - 2, sec2.length());
        System.out.println("sec2=" + sec2);
        timeCount = hour + ":" + minute + ":" + sec2;
        System.out.println("timeCount=" + timeCount);
        // Tones under an hour show as MM:SS, which matches the "00:00" text set when the panel is
        // reset.
        if (timeCount.startsWith("00:")) {
            timeCount = timeCount.substring(3);
        }
        return timeCount;
    }

    /**
     * Returns the display title for a ringtone URI. A file URI gives its whole string, and a
     * content URI gives the TITLE column of its first row, or "" when there are no rows. A missing
     * scheme or any other scheme gives "". A null uri throws inside the try and also yields "".
     * The callers hide a row when its title is empty.
     */
    String getTitle(Uri uri) {
        try {
            String scheme = uri.getScheme();
            String title = "";
            if (scheme == null) {
                return "";
            }
            if (scheme.equals("file")) {
                return uri.toString();
            } else if (scheme.equals("content")) {
                String[] proj = {MediaStore.Audio.Media.TITLE};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() != 0) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
                        cursor.moveToFirst();
                        title = cursor.getString(columnIndex);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                return title;
            } else {
                return "";
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
        return "";
    }

    /**
     * Shows the message that the ringtone was set.
     */
    public void showMessage() {
        RingtoneHelper.showMessageDialog(this, R.string.message_set_ringtone_ok);
    }

    /**
     * Builds and shows a dialog with the ringtone-set message and an OK button that dismisses it.
     * The dismiss is wrapped so a failure there is ignored.
     */
    public void showAlertDialog() {
        new AlertDialog.Builder(this).setMessage(getText(R.string.message_set_ringtone_ok)).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception ex) {

                }
            }
        }).create().show();
    }

    /**
     * Opens the screen that assigns ringtones to contacts.
     */
    public void openContactRingtone() {
        Intent intent = new Intent();
        intent.setClass(this, Mp3CutterContactRingtoneManagerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 777 is the request code used only by the alarm picker, which is started with
        // startActivityForResult. The ringtone and notification pickers use plain startActivity,
        // so they never arrive here.
        if (requestCode == 777 && resultCode == RESULT_OK) {
            RingtoneHelper.showToast(this);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp3cutter_ringtonemanage);

        loadAds();
        // The banner is added only when ads are enabled; the native ad from loadAds is not gated
        // this way.
        if (AdConfig.isAdEnabled(this)) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.llMAinbottom);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // Goes to the welcome screen and finishes this activity, so Back does not return here.
        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Mp3CutterRingtongManagerActivity.this, WelcomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // The player panel stays hidden until playRingtone shows it; onStop hides it again.
        final ViewGroup container = (ViewGroup) findViewById(R.id.info);
        container.setVisibility(View.GONE);

        uiHandler = new Handler();
        final TextView ringtoneText = (TextView) findViewById(R.id.tvRingTN);
        final TextView notificationText = (TextView) findViewById(R.id.tvNotification);
        final TextView alarmText = (TextView) findViewById(R.id.tvAlarm);
        // The alarm title is hidden and its row is hidden further down, so only the ringtone and
        // notification rows can appear.
        alarmText.setVisibility(View.GONE);
        ringtoneText.setText(getTitle(RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE)));
        notificationText.setText(getTitle(RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION)));
        // Asks for contacts permission. The answer comes back through onRequestPermissionsResult,
        // which passes it to ContactsPermissions.
        findViewById(R.id.tvAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactsPermissions.requestContactsPermission(Mp3CutterRingtongManagerActivity.this);
            }
        });
        // The extra key "setring", "setnoti" or "setalarm", each with value "1", tells the select
        // screen which kind of tone to set.
        findViewById(R.id.tvCatalagetRT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("setring", "1");
                intent.setClass(Mp3CutterRingtongManagerActivity.this, Mp3CutterRingdroidSelectActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.tvCatalagetN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("setnoti", "1");
                intent.setClass(Mp3CutterRingtongManagerActivity.this, Mp3CutterRingdroidSelectActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.tvCatalagetA).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("setalarm", "1");
                intent.setClass(Mp3CutterRingtongManagerActivity.this, Mp3CutterRingdroidSelectActivity.class);
                startActivityForResult(intent, 777);
            }
        });
        // An empty title means getTitle could not resolve the default, so the row is hidden and
        // cannot be tapped. onResume repeats this and can also show the row again.
        if (TextUtils.isEmpty(ringtoneText.getText())) {
            findViewById(R.id.rlRT).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(notificationText.getText())) {
            findViewById(R.id.rlNoti).setVisibility(View.GONE);
        }
        findViewById(R.id.rlAR).setVisibility(View.GONE);
        // Builds a RingtoneInfo from the title on screen and a path resolved from the default URI
        // at tap time, then starts the preview.
        findViewById(R.id.rlRT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mp3CutterRingdroidSelectActivity.RingtoneInfo ringtone = new Mp3CutterRingdroidSelectActivity.RingtoneInfo();
                ringtone.title = ringtoneText.getText().toString();
                ringtone.path = getFilePath(RingtoneManager.getActualDefaultRingtoneUri(Mp3CutterRingtongManagerActivity.this, RingtoneManager.TYPE_RINGTONE));
                playRingtone(ringtone);
            }
        });
        findViewById(R.id.rlNoti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mp3CutterRingdroidSelectActivity.RingtoneInfo ringtone = new Mp3CutterRingdroidSelectActivity.RingtoneInfo();
                ringtone.title = notificationText.getText().toString();
                ringtone.path = getFilePath(RingtoneManager.getActualDefaultRingtoneUri(Mp3CutterRingtongManagerActivity.this, RingtoneManager.TYPE_NOTIFICATION));
                playRingtone(ringtone);
            }
        });
        final View rlAR = findViewById(R.id.rlAR);
        rlAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mp3CutterRingdroidSelectActivity.RingtoneInfo ringtone = new Mp3CutterRingdroidSelectActivity.RingtoneInfo();
                ringtone.title = alarmText.getText().toString();
                ringtone.path = getFilePath(RingtoneManager.getActualDefaultRingtoneUri(Mp3CutterRingtongManagerActivity.this, RingtoneManager.TYPE_ALARM));
                playRingtone(ringtone);
            }
        });
    }

    /**
     * Replaces any current player with a new one for ringtone.path, shows the panel, and wires the
     * play button and seek bar to the new player. Playback starts in the prepared callback, and a
     * new ProgressTimer is started there.
     */
    private void playRingtone(final Mp3CutterRingdroidSelectActivity.RingtoneInfo ringtone) {
        preparing = true;
        completed = false;
        // stop sits in try and release in finally, so the old player is released even when stop
        // throws in a state that does not allow it.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        final ViewGroup container = (ViewGroup) findViewById(R.id.info);
        container.setVisibility(View.VISIBLE);
        final TextView titleView = (TextView) container.findViewById(R.id.title);
        final TextView timeView = (TextView) container.findViewById(R.id.time);
        final SeekBar seekBar = (SeekBar) container.findViewById(R.id.seekBar);
        final ImageView playButton = (ImageView) container.findViewById(R.id.play);
        // The pause icon is shown up front because playback starts as soon as the player is
        // prepared.
        playButton.setImageResource(R.drawable.ringtones_icon_pause);
        final File ringtoneFile = new File(ringtone.path.replaceFirst("file://", "").replaceAll("%20", " "));
        // While playing, a tap stops and releases the player and hides the panel. After
        // completion, it rebuilds the same player and plays from the start. In any other state the
        // tap does nothing.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        container.setVisibility(View.GONE);
                    } else {
                        if (completed) {
                            completed = false;
                            playButton.setImageResource(R.drawable.ringtones_icon_pause);
                            seekBar.setProgress(0);
                            timeView.setText("00:00");
                            // After stop, the player must be reset to idle before setDataSource
                            // and prepare are allowed again.
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(ringtoneFile.getAbsolutePath());
                            mediaPlayer.prepare();
                            mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                }
                            });
                            mediaPlayer.start();

                        }
                    }
                } catch (Exception es) {
                    es.printStackTrace();
                } catch (Error es) {
                    es.printStackTrace();
                }

            }
        });
        titleView.setText(ringtone.title);
        timeView.setText("00:00");
        // Dragging sets seeking so the timer pauses its updates. Releasing either seeks in the
        // running track or, if nothing is playing, re-prepares the file and starts from the chosen
        // point.
        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                try {
                    if (mediaPlayer == null) {
                        return;
                    }
                    if (mediaPlayer.isPlaying()) {
                        // The product is computed in long before the division. For example,
                        // duration = 30000 and progress 40 give 1200000 / 100 = 12000 ms.
                        mediaPlayer.seekTo((int) (duration * seekBar.getProgress() / 100));
                    } else {
                        // Reached after completion or a stop. The player is reset and re-prepared,
                        // and the seek and start are done in its prepared callback.
                        completed = false;
                        playButton.setImageResource(R.drawable.ringtones_icon_pause);
                        mediaPlayer.reset();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setDataSource(ringtoneFile.getAbsolutePath());
                        mediaPlayer.prepare();
                        mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                try {
                                    mp.stop();
                                } catch (Exception er) {

                                } catch (Error er) {
                                }
                                // Marks playback as done so the play button and seek bar know to
                                // re-prepare before the next start. The play icon and a full bar
                                // show the finished state.
                                completed = true;
                                playButton.setImageResource(R.drawable.ringtones_icon_play);
                                seekBar.setProgress(100);
                            }
                        });
                        mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mediaPlayer.seekTo((int) (duration * seekBar.getProgress() / 100));
                                mediaPlayer.start();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error er) {
                    er.printStackTrace();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here, using the player's duration. Progress set
                // by the timer is skipped because the timer writes the label itself.
                if (fromUser) {
                    timeView.setText(Mp3CutterRingtongManagerActivity.this.formatTime(duration * progress / 100));
                }
            }
        });
        // A new player for each preview, with its completion listener set before prepare.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
                    mp.stop();
                } catch (Exception er) {

                } catch (Error er) {
                }
                // Sets the same finished state as the completion listener in the seek bar handler,
                // which replaces this one once the player is re-prepared there.
                completed = true;
                playButton.setImageResource(R.drawable.ringtones_icon_play);
                seekBar.setProgress(100);
            }
        });
        // setDataSource and prepare run synchronously here. An IOException, for example from a
        // missing file, is only printed, and the panel stays visible with no playback.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(ringtoneFile.getAbsolutePath());
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        mediaPlayer.start();
                        // Ends the previous timer before starting a new one, so only one thread
                        // posts updates for the current player.
                        if (progressTimer != null) {
                            progressTimer.finished = true;
                        }
                        // Cached for the seek bar math. The same length is given to the timer as
                        // its scale.
                        duration = mediaPlayer.getDuration();
                        progressTimer = new ProgressTimer(mediaPlayer.getDuration(), timeView, seekBar, uiHandler);
                        progressTimer.start();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer thread is not tied to the activity lifecycle, so setting the flag is what ends
        // its loop.
        if (progressTimer != null) {
            progressTimer.finished = true;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the helper, which pairs with the permission request made from the
        // tvAll click.
        ContactsPermissions.handleContactsPermissionResult(Mp3CutterRingtongManagerActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        // Re-reads both defaults because the select screens may have changed them. Unlike
        // onCreate, it also shows rows again once their titles are not empty.
        super.onResume();
        final TextView ringtoneText = (TextView) findViewById(R.id.tvRingTN);
        final TextView notificationText = (TextView) findViewById(R.id.tvNotification);
        ringtoneText.setText(getTitle(RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE)));
        notificationText.setText(getTitle(RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION)));
        if (TextUtils.isEmpty(ringtoneText.getText())) {
            findViewById(R.id.rlRT).setVisibility(View.GONE);
        } else
            findViewById(R.id.rlRT).setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(notificationText.getText())) {
            findViewById(R.id.rlNoti).setVisibility(View.GONE);
        } else
            findViewById(R.id.rlNoti).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the panel and releases the player when the activity is no longer visible. Setting
        // the field to null makes the seek handler return early and lets playRingtone skip the
        // stop and release of the old player.
        findViewById(R.id.info).setVisibility(View.GONE);

        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception es) {

            }
        }
    }
}
