/*
 * Exercises the ringtone manager screen, reached from home's contact maker button: its default
 * ringtone, notification and alarm rows, the sound previews it plays, and the sound list it opens
 * to change a default. Its static helpers (grant, sound, manager, soundList, settle, tapRow) are
 * also used by the other screen tests. Sound lists load in the background, so soundList polls the
 * activity's listBuilt flag while idling the main looper. Tests then call settle() so that posted
 * layout runs before rows are read.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mp3.cutter.trimmer.music.ringtone.maker.R;
import com.mp3.cutter.trimmer.music.ringtone.maker.splash.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import device.TestDevice;

/** The ringtone manager reached from home's "contact maker". */
@RunWith(RobolectricTestRunner.class)
public class RingtoneManagerTest {

    /**
     * Shared with ContactScreensTest, both for granting and as the permissions array passed back
     * in onRequestPermissionsResult.
     */
    static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS};

    @Before
    public void setUp() {
        TestDevice.start();
        TestDevice.goOffline();
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void grant(String... permissions) {
        // Grants the permissions at the application level through its shadow, so checks made by
        // any activity see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A sound file of the user's in external storage, with its media row. */
    static Uri sound(String name, String title, String artist, String... flags) throws Exception {
        // The file holds only three bytes. The media row created by addSound carries the title,
        // the artist, a 4000 ms duration and the given flag columns, and its content URI is
        // returned.
        File file = TestDevice.externalFile("Music/" + name, new byte[]{1, 2, 3});
        return TestDevice.addSound("external", file, title, artist, 4000, flags);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Home, then its "contact maker" button, then the screen that starts. */
    static ActivityController<Mp3CutterRingtongManagerActivity> manager() {
        WelcomeActivity home = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        home.findViewById(R.id.contact_maker).performClick();
        return Robolectric.buildActivity(Mp3CutterRingtongManagerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Starts the sound list with the given intent and waits until both loaders have delivered. */
    public static Mp3CutterRingdroidSelectActivity soundList(Intent intent) throws InterruptedException {
        return soundList(Robolectric.buildActivity(Mp3CutterRingdroidSelectActivity.class, intent));
    }

    /** Sets the sound list's controller up and waits until both loaders have delivered. */
    static Mp3CutterRingdroidSelectActivity soundList(ActivityController<Mp3CutterRingdroidSelectActivity> controller) throws InterruptedException {
        Mp3CutterRingdroidSelectActivity list = controller.setup().get();
        // Waits at most 1000 rounds of 10 ms, about ten seconds, idling the main looper each round
        // so that loader results posted to it are delivered. If listBuilt never turns true the
        // loop simply ends, and the caller's assertions fail instead.
        for (int i = 0; i < 1000 && !list.listBuilt; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
        return list;
    }

    /** Runs the main looper's due work, the lists' layout passes among it. */
    static void settle() {
        // Advances the paused main looper by 100 ms, running every task due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void tapRow(ListView list, int position) {
        // Clicks a child that is laid out, so the position must be on screen. The position also
        // serves as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void j19_showsTheDefaultsHidesAnUntitledRowRefreshesAndPreviews() throws Exception {
        Uri bell = sound("bell.mp3", "Bell", "Band", "is_ringtone");
        Uri chime = sound("chime.mp3", "Chime", "Band", "is_notification");
        // Only the ringtone default is set, so the notification row starts hidden.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.RINGTONE, bell.toString());
        ActivityController<Mp3CutterRingtongManagerActivity> controller = manager();
        Mp3CutterRingtongManagerActivity manager = controller.get();
        assertEquals("Bell", text(manager, R.id.tvRingTN));
        assertEquals(View.GONE, manager.findViewById(R.id.rlNoti).getVisibility());

        Settings.System.putString(manager.getContentResolver(), Settings.System.NOTIFICATION_SOUND, chime.toString());
        // The defaults are read again on resume, so a notification set while the screen was open
        // appears after pause and resume.
        controller.pause().resume();
        assertEquals(View.VISIBLE, manager.findViewById(R.id.rlNoti).getVisibility());
        assertEquals("Chime", text(manager, R.id.tvNotification));

        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of the player the screen creates, so its prepared listener can be
        // fired and its state inspected.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        manager.findViewById(R.id.rlNoti).performClick();
        // The device calls the prepared listener once prepare() has finished; Robolectric's
        // prepare() calls it before the app sets it.
        player[0].invokePreparedListener();
        assertEquals(View.VISIBLE, manager.findViewById(R.id.info).getVisibility());
        assertEquals("Chime", text(manager, R.id.title));
        File chimeFile = new File(Environment.getExternalStorageDirectory(), "Music/chime.mp3");
        // The preview plays the sound's file from its path in external storage.
        assertEquals(DataSource.toDataSource(chimeFile.getAbsolutePath()), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        // Pausing and stopping hides the info panel and releases the player, which leaves it in
        // the END state.
        controller.pause().stop();
        assertEquals(View.GONE, manager.findViewById(R.id.info).getVisibility());
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
        controller.destroy();
        // After destroy the progress timer thread must finish within one second.
        manager.progressTimer.join(1000);
        assertFalse(manager.progressTimer.isAlive());
    }

    @Test
    public void j20_changeRowsPickASoundAndTheAlarmResultIsShown() throws Exception {
        sound("cut.mp3", "My cut", RuntimeEnvironment.getApplication().getString(R.string.unknown), "is_music");
        // With WRITE_SETTINGS granted, a pick from the sound list changes the default at once,
        // without a trip to the settings screen.
        grant(Manifest.permission.WRITE_SETTINGS);
        ActivityController<Mp3CutterRingtongManagerActivity> controller = manager();
        Mp3CutterRingtongManagerActivity manager = controller.get();
        // The ringtone row stays hidden while no ringtone default is set.
        assertEquals(View.GONE, manager.findViewById(R.id.rlRT).getVisibility());

        manager.findViewById(R.id.tvCatalagetN).performClick();
        // The notification button marks its sound list request with setnoti "1".
        assertEquals("1", shadowOf(manager).getNextStartedActivity().getStringExtra("setnoti"));
        manager.findViewById(R.id.tvCatalagetRT).performClick();
        Mp3CutterRingdroidSelectActivity list = soundList(shadowOf(manager).getNextStartedActivity());
        tapRow(list.listView, 0);
        // In this mode tapping a sound sets it and finishes the list, and the resumed manager
        // shows its title.
        assertTrue(list.isFinishing());
        controller.pause().resume();
        assertEquals("My cut", text(manager, R.id.tvRingTN));

        manager.findViewById(R.id.tvCatalagetA).performClick();
        ShadowActivity.IntentForResult alarm = shadowOf(manager).getNextStartedActivityForResult();
        // The alarm button starts the list for a result with request code 777. When that result
        // comes back, the manager shows the success toast.
        assertEquals(777, alarm.requestCode);
        list = soundList(alarm.intent);
        tapRow(list.listView, 0);
        shadowOf(manager).receiveResult(alarm.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Alarm set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j21_contactsAreAskedForThenTheContactScreenOpens() {
        Mp3CutterRingtongManagerActivity manager = manager().get();
        manager.findViewById(R.id.tvAll).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(manager).getLastRequestedPermission();
        // Without READ_CONTACTS the contacts button requests it with code 10 before opening
        // anything.
        assertEquals(10, request.requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);

        shadowOf(manager).getNextStartedActivity(); // the system's permission dialog
        grant(CONTACTS);
        manager.onRequestPermissionsResult(10, CONTACTS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Mp3CutterContactRingtoneManagerActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeniedContactsPermissionShowsTheAlertOrTheMessage() {
        Mp3CutterRingtongManagerActivity manager = manager().get();
        // Runs the denial once with the rationale flag on and once with it off. Both runs show the
        // same alert and start nothing.
        for (boolean rationale : new boolean[]{true, false}) {
            shadowOf(manager.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, rationale);
            manager.findViewById(R.id.tvAll).performClick();
            shadowOf(manager).getNextStartedActivity(); // the system's permission dialog
            manager.onRequestPermissionsResult(10, CONTACTS, new int[]{PackageManager.PERMISSION_DENIED});
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(manager.getString(R.string.message_set_ringtone_ok), shadowOf(dialog).getMessage().toString());
            // Dismissing the dialog means the next run's getLatestAlertDialog returns a new one.
            dialog.dismiss();
            assertNull(shadowOf(manager).getNextStartedActivity());
        }
    }
}
