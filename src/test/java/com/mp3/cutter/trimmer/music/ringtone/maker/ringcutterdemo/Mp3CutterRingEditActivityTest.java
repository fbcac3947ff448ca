package com.mp3.cutter.trimmer.music.ringtone.maker.ringcutterdemo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mp3.cutter.trimmer.music.ringtone.maker.R;
import com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.Mp3CutterRingdroidSelectActivity;
import com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.RingtoneManagerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import device.TestDevice;

/** The editor: cut and save an mp3 or wav, and set the cut as ringtone, notification or alarm. */
@RunWith(RobolectricTestRunner.class)
public class Mp3CutterRingEditActivityTest {

    private static final int[] TYPES = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
    private static final String[] FLAGS = {"is_ringtone", "is_notification", "is_alarm"};
    private static final String[] SET = {"Ringtone set successfully", "Notification sound set successfully", "Alarm set successfully"};

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestDevice.start();
    }

    /** MPEG-1 Layer III, 128 kbit/s, 44100 Hz: 417 bytes, 418 with the padding bit; filled with i. */
    private static byte[] frame(int i) {
        byte[] frame = new byte[417 + i % 2];
        Arrays.fill(frame, (byte) i);
        frame[0] = (byte) 0xff;
        frame[1] = (byte) 0xfb;
        frame[2] = (byte) (0x90 | (i % 2) << 1);
        frame[3] = 0x44;
        return frame;
    }

    private static byte[] frames(int from, int to) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = from; i < to; i++) {
            out.writeBytes(frame(i));
        }
        return out.toByteArray();
    }

    /** PCM 8 kHz mono 16-bit, sample i holding i. */
    private static byte[] wav(int first, int count) {
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * count).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 2 * count).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * count);
        for (int i = 0; i < count; i++) {
            wav.putShort((short) (first + i));
        }
        return wav.array();
    }

    private static Mp3CutterRingdroidSelectActivity soundList(int filter, boolean my, int itemAction) throws InterruptedException {
        return RingtoneManagerTest.soundList(new Intent(RuntimeEnvironment.getApplication(), Mp3CutterRingdroidSelectActivity.class)
                .putExtra("filter", filter).putExtra("my", my).putExtra("itemaction", itemAction));
    }

    /** Adds the sound, opens the list as home's gallery does, taps it and starts the editor it asks for. */
    private static Mp3CutterRingEditActivity openEditor(String name, byte[] sound) throws Exception {
        TestDevice.addSound("external", TestDevice.externalFile("Music/" + name, sound), "Song", "Band", 1000, "is_music");
        Mp3CutterRingdroidSelectActivity list = soundList(1, false, 1);
        ((ListView) list.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(Mp3CutterRingEditActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(Mp3CutterRingEditActivity.class, edit).setup().get();
    }

    private static void save(Activity editor, String start, String end, String name) {
        ((EditText) editor.findViewById(R.id.edit_start)).setText(start);
        ((EditText) editor.findViewById(R.id.edit_end)).setText(end);
        ((EditText) editor.findViewById(R.id.edit_name)).setText(name);
        editor.findViewById(R.id.edit_save).performClick();
    }

    private static File ringtone(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), name);
    }

    /** The new media row as {_id, _data, artist, duration, is_ringtone, is_notification, is_alarm}. */
    private String[] row(String title) {
        try (Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "artist", "duration", "is_ringtone", "is_notification", "is_alarm"}, "title = ?", new String[]{title}, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            String[] row = new String[7];
            for (int i = 0; i < 7; i++) {
                row[i] = c.getString(i);
            }
            return row;
        }
    }

    @Test
    public void cutsAnMp3ByWholeFramesIntoTheUsersOwnList() throws Exception {
        ByteArrayOutputStream mp3 = new ByteArrayOutputStream();
        mp3.writeBytes(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 1, 4});
        mp3.writeBytes(new byte[132]);
        mp3.writeBytes(frames(0, 40));
        Mp3CutterRingEditActivity editor = openEditor("song.mp3", mp3.toByteArray());
        assertEquals("Song", ((TextView) editor.findViewById(R.id.edit_title)).getText().toString());
        assertEquals("Length: 1.04 s", ((TextView) editor.findViewById(R.id.edit_length)).getText().toString());

        // Frames start every 1152 / 44100 s: 4 to 19 start in [0.1, 0.5).
        save(editor, "0.1", "0.5", "Cut");
        File cut = ringtone("Cut.mp3");
        assertArrayEquals(frames(4, 20), Files.readAllBytes(cut.toPath()));
        String[] row = row("Cut");
        assertEquals(cut.getAbsolutePath(), row[1]);
        assertEquals("<unknown>", row[2]);
        assertEquals("417", row[3]);
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());

        Mp3CutterRingdroidSelectActivity mine = soundList(5, true, 0);
        ListView rows = mine.findViewById(R.id.list_view);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Cut", ((Map<?, ?>) rows.getAdapter().getItem(0)).get("title").toString());
    }

    @Test
    public void refusesBadInputThenCutsAWavBySamples() throws Exception {
        Mp3CutterRingEditActivity editor = openEditor("voice.wav", wav(0, 16000));
        assertEquals("Length: 2.00 s", ((TextView) editor.findViewById(R.id.edit_length)).getText().toString());
        save(editor, "0.5", "1.25", " ");
        assertEquals("Give the new sound a name.", ShadowToast.getTextOfLatestToast());
        for (String[] range : new String[][]{{"1", "1"}, {"1.5", "0.5"}, {"0.5", "2.01"}, {"", "1"}}) {
            save(editor, range[0], range[1], "Voice");
            assertEquals("The end must come after the start and within the sound.", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(ringtone("Voice.wav").exists());
        assertNull(row("Voice"));

        save(editor, "0.5", "1.25", "Voice");
        assertArrayEquals(wav(4000, 6000), Files.readAllBytes(ringtone("Voice.wav").toPath()));
        assertEquals("750", row("Voice")[3]);
    }

    @Test
    public void anUnreadableSoundShowsTheFailureAndCloses() throws Exception {
        Mp3CutterRingEditActivity editor = openEditor("broken.mp3", "not an mp3".getBytes());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The sound could not be read.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void setsTheCutAsRingtoneNotificationAndAlarm() throws Exception {
        Mp3CutterRingEditActivity editor = openEditor("song.mp3", frames(0, 40));
        for (int kind = 0; kind < 3; kind++) {
            save(editor, "0", "1", "Cut" + kind);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(kind);
            String[] row = row("Cut" + kind);
            assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + row[0], RingtoneManager.getActualDefaultRingtoneUri(app, TYPES[kind]).toString());
            assertEquals("1", row[4 + kind]);
            assertEquals(SET[kind], ShadowToast.getTextOfLatestToast());
        }
    }

    private void allowWriting(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void asksForWriteSettingsThenReplaysOrDropsTheChoice() throws Exception {
        Mp3CutterRingEditActivity editor = openEditor("song.mp3", frames(0, 40));
        for (int kind = 0; kind < 3; kind++) {
            allowWriting(AppOpsManager.MODE_ERRORED);
            save(editor, "0", "1", "Cut" + kind);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(kind);
            ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", asked.intent.getAction());
            assertEquals("package:" + app.getPackageName(), asked.intent.getDataString());
            assertEquals(3 + kind, asked.requestCode);
            assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, TYPES[kind]));

            allowWriting(AppOpsManager.MODE_ALLOWED);
            shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
            assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + row("Cut" + kind)[0], RingtoneManager.getActualDefaultRingtoneUri(app, TYPES[kind]).toString());
            assertEquals(SET[kind], ShadowToast.getTextOfLatestToast());
        }

        // Still denied on return: a message, nothing set, and the parked choice is gone.
        allowWriting(AppOpsManager.MODE_ERRORED);
        save(editor, "0", "1", "Late");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals("Permission to modify system settings is needed to set ringtones.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        allowWriting(AppOpsManager.MODE_ALLOWED);
        editor.onActivityResult(3, Activity.RESULT_CANCELED, null);
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + row("Cut0")[0], RingtoneManager.getActualDefaultRingtoneUri(app, TYPES[0]).toString());
    }
}
