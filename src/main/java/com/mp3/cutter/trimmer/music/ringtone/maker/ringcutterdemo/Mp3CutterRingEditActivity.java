package com.mp3.cutter.trimmer.music.ringtone.maker.ringcutterdemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mp3.cutter.trimmer.music.ringtone.maker.R;

import java.io.File;
import java.io.IOException;

import unnamed.RingtoneHelper;
import unnamed.RingtoneWriteSettings;

/**
 * Cuts [start, end) seconds of the sound the sound list passes in "Audio_uri", saves it to the
 * Ringtones folder and the media store, then offers it as ringtone, notification or alarm.
 */
public class Mp3CutterRingEditActivity extends Activity {

    private SoundFile soundFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mp3_cutter_activity_edit);
        ((TextView) findViewById(R.id.edit_title)).setText(getIntent().getStringExtra("title"));
        try {
            soundFile = SoundFile.read(new File(getIntent().getStringExtra("Audio_uri")));
        } catch (IOException e) {
            showErrorAndFinish(getResources().getText(R.string.edit_read_failed));
            return;
        }
        ((TextView) findViewById(R.id.edit_length)).setText(getString(R.string.edit_length, soundFile.seconds));
        findViewById(R.id.edit_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Nothing is written when the name is empty or the range is not inside the sound.
     */
    private void save() {
        String name = ((EditText) findViewById(R.id.edit_name)).getText().toString().trim();
        if (name.length() == 0) {
            Toast.makeText(this, R.string.edit_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        double start = readSeconds(R.id.edit_start);
        double end = readSeconds(R.id.edit_end);
        // Written as a negation so that an unreadable number (NaN) is refused too.
        if (!(start >= 0 && end > start && end <= soundFile.seconds)) {
            Toast.makeText(this, R.string.edit_bad_range, Toast.LENGTH_SHORT).show();
            return;
        }
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        folder.mkdirs();
        File file = new File(folder, name + "." + soundFile.extension);
        long duration;
        try {
            duration = soundFile.cut(start, end, file);
        } catch (IOException e) {
            Toast.makeText(this, R.string.edit_write_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The unknown artist puts the new sound in the user's own list; a file in the Ringtones
        // folder counts as a ringtone, as the media scanner would mark it.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.unknown));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        final Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        offerToSet(uri);
    }

    private double readSeconds(int id) {
        try {
            return Double.parseDouble(((EditText) findViewById(id)).getText().toString());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Each choice goes through the write-settings check, with the message to show once it is set.
     */
    private void offerToSet(final Uri uri) {
        CharSequence[] items = {getText(R.string.action_set_ring), getText(R.string.action_set_notif), getText(R.string.action_set_alarm)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.edit_saved)
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                RingtoneWriteSettings.setRingtoneWithPermission(Mp3CutterRingEditActivity.this, uri, R.string.setasring_successful);
                                break;
                            case 1:
                                RingtoneWriteSettings.setNotificationWithPermission(Mp3CutterRingEditActivity.this, uri, R.string.setasnotif_successful);
                                break;
                            case 2:
                                RingtoneWriteSettings.setAlarmWithPermission(Mp3CutterRingEditActivity.this, uri, R.string.setasalarm_successful);
                                break;
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * message is the string shown once the default is set.
     */
    public void setRingtone(Uri uri, int message) {
        RingtoneHelper.setRingtoneDefaultUri(this, uri);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void setNotification(Uri uri, int message) {
        RingtoneHelper.setNotificationDefaultUri(this, uri);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void setAlarm(Uri uri, int message) {
        RingtoneHelper.setAlarmDefaultUri(this, uri);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage() {
        RingtoneHelper.showMessageDialog(this, R.string.permission_required_to_set_ringtones);
    }

    /**
     * Results from the write-settings screen (codes 3, 4 and 5) go to RingtoneWriteSettings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        RingtoneWriteSettings.handleActivityResult(this, requestCode);
    }

    private void showErrorAndFinish(CharSequence message) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getText(R.string.alert_title_failure))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                }).setCancelable(false).show();
    }
}
