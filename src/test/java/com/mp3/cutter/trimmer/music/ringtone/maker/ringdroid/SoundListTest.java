/*
 * Covers the sound list in each mode it is started in: the gallery and recorder modes from home,
 * and pick mode from the contact screen or from the manager's change buttons. The device() fixture
 * seeds five media rows across the external and internal tables. Tests reach rows through the
 * adapter, open the row menu and dialogs, drive the preview player and seek bar, and check
 * defaults, media flags, toasts and finishing state. Writing system settings is toggled through
 * the app op so that the parked-and-replayed set paths can be followed.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.TestDevice;

/** The sound list, opened as home and the ringtone screens open it. */
@RunWith(RobolectricTestRunner.class)
public class SoundListTest {

    /**
     * The running Robolectric application. It is used for content queries, shared preferences and
     * the app op shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File rock;
    private Uri rockUri;
    private Uri cutUri;

    @Before
    public void device() throws Exception {
        TestDevice.start();
        TestDevice.goOffline();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // 2048 zero bytes, which the info dialog later reports as "2.05 kB".
        rock = TestDevice.externalFile("Music/Rock Song.mp3", new byte[2048]);
        // The only sound with a long duration: 185000 ms, shown as "03:05". It is the sound that
        // the delete and info tests act on, at row 2 of the music list.
        rockUri = TestDevice.addSound("external", rock, "Rock Song", "Band", 185000, "is_music");
        // Flagged as both music and ringtone, so it is listed under the music tab and the
        // ringtones tab.
        TestDevice.addSound("external", TestDevice.externalFile("Ringtones/Bell.wav", new byte[8]), "Bell", "Chimes", 30000, "is_music", "is_ringtone");
        // Ping and Wake Up go into the internal table, each with one flag, so only the
        // notification tab and the alarms tab list them.
        TestDevice.addSound("internal", TestDevice.externalFile("system/Ping.mp3", new byte[8]), "Ping", "System", 1000, "is_notification");
        TestDevice.addSound("internal", TestDevice.externalFile("system/Wake.wav", new byte[8]), "Wake Up", "System", 7000, "is_alarm");
        // The only sound that recorder mode and pick mode list first. Its URI is what the pick
        // tests expect back.
        cutUri = TestDevice.addSound("external", TestDevice.externalFile("Cuts/My Cut.mp3", new byte[8]), "My Cut", "<unknown>", 20000, "is_music");
    }

    /**
     * Returns the intent that a home button starts, without starting it. A test can change the
     * device state before building the list from it.
     */
    private static Intent fromHome(int button) {
        WelcomeActivity home = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static ShadowActivity.IntentForResult fromManager(int button) {
        // The manager is built without an intent. The returned request carries the sound list
        // intent and its request code.
        Activity manager = Robolectric.buildActivity(Mp3CutterRingtongManagerActivity.class).setup().get();
        manager.findViewById(button).performClick();
        return shadowOf(manager).getNextStartedActivityForResult();
    }

    private static View row(Activity list, int position) {
        ListView view = list.findViewById(R.id.list_view);
        // Builds a new row view from the adapter with no view to reuse. This works for any
        // position, whether or not it is on screen.
        return view.getAdapter().getView(position, null, view);
    }

    private static List<String> titles(Activity list) {
        List<String> titles = new ArrayList<>();
        // Counts adapter items rather than laid-out children, so it sees every filtered entry.
        for (int i = 0; i < ((ListView) list.findViewById(R.id.list_view)).getAdapter().getCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.name)).getText().toString());
        }
        return titles;
    }

    private static void tap(Activity list, int position) {
        ListView view = list.findViewById(R.id.list_view);
        view.performItemClick(row(list, position), position, position);
    }

    /** Opens a row's action menu and picks item (2 ringtone, 3 notification, 4 alarm, 6 info, 7 delete). */
    private static void menu(Activity list, int position, int item) {
        row(list, position).findViewById(R.id.buttons).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles the main looper so that any work the dialog button posts has run before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity list) {
        return ((TextView) list.findViewById(R.id.tabTitle)).getText().toString();
    }

    private void allowWriting(boolean allowed) {
        // MODE_ERRORED makes the write-settings check fail. MODE_ALLOWED makes it pass without
        // starting settings.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private Uri defaultOf(int type) {
        return RingtoneManager.getActualDefaultRingtoneUri(app, type);
    }

    private int flag(Uri row, String column) {
        try (Cursor cursor = app.getContentResolver().query(row, new String[]{column}, null, null, null)) {
            // An empty cursor gives -1, which marks a media row that has been deleted.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    @Test
    public void galleryListsBothTablesByTabAndATapOpensTheEditor() throws Exception {
        Intent gallery = fromHome(R.id.choose_from_gallery);
        // The intent is taken while offline and the list is built online, so the banner path is
        // exercised.
        TestDevice.goOnline();
        Mp3CutterRingdroidSelectActivity list = RingtoneManagerTest.soundList(gallery);
        assertEquals("Music", title(list));
        // The music tab holds the three external rows flagged as music, in title order.
        assertEquals(Arrays.asList("Bell", "My Cut", "Rock Song"), titles(list));
        // Online the banner is added below the list, and its rows are still laid out on screen.
        assertEquals(3, list.listView.getChildCount());
        // 185000 ms is 185 s, which is 3 min 5 s, so "03:05".
        assertEquals("03:05", ((TextView) row(list, 2).findViewById(R.id.duration)).getText().toString());
        // The custom tab is hidden in gallery mode.
        assertEquals(View.GONE, list.findViewById(R.id.tab_custom).getVisibility());
        // The tab buttons lead, in order, to the tabs titled Ringtones, then Notifications, then
        // Alarms.
        list.findViewById(R.id.tab_alarms).performClick();
        assertEquals("Ringtones", title(list));
        assertEquals(Arrays.asList("Bell"), titles(list));
        list.findViewById(R.id.tab_notifications).performClick();
        assertEquals(Arrays.asList("Ping"), titles(list));
        list.findViewById(R.id.tab_all).performClick();
        assertEquals("Alarms", title(list));
        assertEquals(Arrays.asList("Wake Up"), titles(list));

        tap(list, 0);
        ShadowActivity.IntentForResult editor = shadowOf(list).getNextStartedActivityForResult();
        // A tap in gallery mode opens the editor for a result. The title and the file path of the
        // sound go along as extras.
        assertEquals("com.mp3.cutter.trimmer.music.ringtone.maker.ringcutterdemo.Mp3CutterRingEditActivity", editor.intent.getComponent().getClassName());
        assertEquals("Wake Up", editor.intent.getStringExtra("title"));
        assertTrue(editor.intent.getStringExtra("Audio_uri").endsWith("system/Wake.wav"));
    }

    @Test
    public void searchHighlightsAndClearsAndTheSortIsRemembered() throws Exception {
        Intent intent = fromHome(R.id.choose_from_gallery);
        Mp3CutterRingdroidSelectActivity list = RingtoneManagerTest.soundList(intent);
        list.findViewById(R.id.search_button).performClick();
        EditText search = list.findViewById(R.id.searchText);
        search.setText("NG");
        // The search is case-insensitive and covers every tab's sounds: "NG" matches the
        // notification Ping as well as the music row.
        assertEquals(Arrays.asList("Ping", "Rock Song"), titles(list));
        Spanned name = (Spanned) ((TextView) row(list, 1).findViewById(R.id.name)).getText();
        BackgroundColorSpan span = name.getSpans(0, name.length(), BackgroundColorSpan.class)[0];
        // In "Rock Song" the match "ng" covers indices 7 to 8, so the span runs from 7 to an end
        // of 9.
        assertEquals(7, name.getSpanStart(span));
        assertEquals(9, name.getSpanEnd(span));
        search.setText("zzz");
        assertEquals(0, titles(list).size());
        list.findViewById(R.id.clear_button).performClick();
        // Clearing the search returns to the music tab and its full list.
        assertEquals("Music", title(list));
        assertEquals(Arrays.asList("Bell", "My Cut", "Rock Song"), titles(list));

        list.findViewById(R.id.filter_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(Arrays.asList("Rock Song", "Bell", "My Cut"), titles(list));
        list.findViewById(R.id.filter_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(Arrays.asList("Rock Song", "My Cut", "Bell"), titles(list));
        // The chosen sort index is stored under "sort2" in the "setting" preferences. A newly
        // built list reads it back and shows the same order.
        assertEquals(1, app.getSharedPreferences("setting", 0).getInt("sort2", -1));
        assertEquals(Arrays.asList("Rock Song", "My Cut", "Bell"), titles(RingtoneManagerTest.soundList(intent)));
    }

    @Test
    public void recorderListsTheCutsAndPreviewsThem() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<Mp3CutterRingdroidSelectActivity> controller = Robolectric.buildActivity(Mp3CutterRingdroidSelectActivity.class, fromHome(R.id.recorder));
        // The controller is kept so that the activity can be destroyed at the end.
        Mp3CutterRingdroidSelectActivity list = RingtoneManagerTest.soundList(controller);
        // Recorder mode opens on the "My cuts" list, with the preview panel hidden.
        assertEquals("My cuts", title(list));
        assertEquals(Arrays.asList("My Cut"), titles(list));
        View panel = list.findViewById(R.id.preview_panel);
        assertEquals(View.GONE, panel.getVisibility());

        tap(list, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // A new player is created for each preview, so the latest one is taken.
        MediaPlayer player = players.get(players.size() - 1);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("My Cut", ((TextView) panel.findViewById(R.id.title)).getText().toString());
        assertTrue(player.isPlaying());

        SeekBar bar = list.findViewById(R.id.progress);
        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(bar);
        bar.setProgress(50);
        // The bar runs from 0 to 100. Progress 50 of a 20000 ms sound is 10000 ms, shown as
        // "00:10".
        seek.onProgressChanged(bar, 50, true);
        assertEquals("00:10", ((TextView) list.findViewById(R.id.time)).getText().toString());
        seek.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        // The new position is applied when the touch ends.
        assertEquals(10000, player.getCurrentPosition());

        // From the 10 s mark, the remaining 10 s plays out within the 11 s idled. Playback stops
        // and the bar reads 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(player.isPlaying());
        assertEquals(100, bar.getProgress());
        // The preview button restarts a sound that has finished. A second press hides the panel
        // and stops playback.
        panel.findViewById(R.id.preview).performClick();
        assertTrue(player.isPlaying());
        panel.findViewById(R.id.preview).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(shadowOf(player).isReallyPlaying());

        // Item 1 of the row menu starts a preview of that row.
        menu(list, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(players.get(players.size() - 1).isPlaying());
        panel.findViewById(R.id.preview).performClick();
        controller.pause().stop().destroy();
        // After destroy the progress thread must end within one second.
        list.progressThread.join(1000);
        assertFalse(list.progressThread.isAlive());
    }

    @Test
    public void menuSetsTheDefaultsOrParksThemUntilWritingIsAllowed() throws Exception {
        Mp3CutterRingdroidSelectActivity list = RingtoneManagerTest.soundList(fromHome(R.id.choose_from_gallery));
        // Row 2 of the music list is Rock Song. With writing allowed, items 3 and 4 set the
        // default, set the matching media flag to 1 and show a toast.
        menu(list, 2, 3);
        assertEquals(rockUri, defaultOf(RingtoneManager.TYPE_NOTIFICATION));
        assertEquals(1, flag(rockUri, "is_notification"));
        assertEquals("Notification sound set successfully", ShadowToast.getTextOfLatestToast());
        menu(list, 2, 4);
        assertEquals(rockUri, defaultOf(RingtoneManager.TYPE_ALARM));
        assertEquals(1, flag(rockUri, "is_alarm"));
        assertEquals("Alarm set successfully", ShadowToast.getTextOfLatestToast());

        allowWriting(false);
        // With writing refused, the ringtone set is parked and the write-settings screen for this
        // package opens with request code 6.
        menu(list, 2, 2);
        ShadowActivity.IntentForResult settings = shadowOf(list).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        assertEquals(6, settings.requestCode);
        assertNull(defaultOf(RingtoneManager.TYPE_RINGTONE));
        allowWriting(true);
        // On return the permission is checked again and the parked set is applied, even though the
        // result code is CANCELED.
        shadowOf(list).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(rockUri, defaultOf(RingtoneManager.TYPE_RINGTONE));
        assertEquals(1, flag(rockUri, "is_ringtone"));
        assertEquals("Ringtone set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileInfoShowsTheFileAndDeleteRemovesFileRowAndEntry() throws Exception {
        Mp3CutterRingdroidSelectActivity list = RingtoneManagerTest.soundList(fromHome(R.id.choose_from_gallery));
        menu(list, 2, 6);
        View info = ShadowDialog.getLatestDialog().findViewById(R.id.song_name).getRootView();
        assertEquals(rock.getAbsolutePath(), ((TextView) info.findViewById(R.id.path)).getText().toString());
        // 2048 bytes over 1000 is 2.048, shown rounded to "2.05 kB".
        assertEquals("2.05 kB", ((TextView) info.findViewById(R.id.file_size)).getText().toString());
        assertEquals("mp3", ((TextView) info.findViewById(R.id.format)).getText().toString());
        assertEquals("Rock Song", ((TextView) info.findViewById(R.id.song_name)).getText().toString());
        assertEquals("Band", ((TextView) info.findViewById(R.id.artist)).getText().toString());
        assertEquals("03:05", ((TextView) info.findViewById(R.id.file_duration)).getText().toString());

        menu(list, 2, 7);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this sound?", shadowOf(confirm).getMessage().toString());
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        assertFalse(rock.exists());
        // The media row is removed along with the file, so the flag query finds nothing.
        assertEquals(-1, flag(rockUri, "is_music"));
        assertEquals(Arrays.asList("Bell", "My Cut"), titles(list));
        list.findViewById(R.id.tab_all).performClick();
        // The entry stays gone after switching tabs, so it is removed from the stored tab lists
        // and not only from the visible one.
        list.findViewById(R.id.tab_ringtones).performClick();
        assertEquals(Arrays.asList("Bell", "My Cut"), titles(list));
    }

    @Test
    public void deletingAFileThatCannotBeDeletedKeepsTheEntry() throws Exception {
        Mp3CutterRingdroidSelectActivity list = RingtoneManagerTest.soundList(fromHome(R.id.choose_from_gallery));
        // Deleting the file first makes the app's own delete fail.
        assertTrue(new File(rock.getAbsolutePath()).delete());
        menu(list, 2, 7);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("The file could not be deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, flag(rockUri, "is_music"));
        assertEquals(Arrays.asList("Bell", "My Cut", "Rock Song"), titles(list));
    }

    @Test
    public void pickForAContactReturnsTheSound() throws Exception {
        TestDevice.addContact("Ann", null);
        // Built without an intent. Tapping its only contact starts the sound list for a result
        // with request code 100.
        Activity contacts = Robolectric.buildActivity(Mp3CutterContactRingtoneManagerActivity.class).setup().get();
        ListView people = contacts.findViewById(R.id.list);
        people.performItemClick(people.getAdapter().getView(0, null, people), 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(contacts).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        Mp3CutterRingdroidSelectActivity list = RingtoneManagerTest.soundList(pick.intent);
        assertEquals(Arrays.asList("My Cut"), titles(list));
        tap(list, 0);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Pick mode returns the sound's URI and title as extras and finishes with RESULT_OK.
        assertEquals(cutUri.toString(), shadowOf(list).getResultIntent().getStringExtra("ringtone_uri"));
        assertEquals("My Cut", shadowOf(list).getResultIntent().getStringExtra("ringtone_title"));
    }

    @Test
    public void pickFromTheManagerSetsThatDefaultAndCloses() throws Exception {
        int[][] cases = {{R.id.tvCatalagetRT, RingtoneManager.TYPE_RINGTONE}, {R.id.tvCatalagetN, RingtoneManager.TYPE_NOTIFICATION},
                {R.id.tvCatalagetA, RingtoneManager.TYPE_ALARM}};
        for (int[] c : cases) {
            Mp3CutterRingdroidSelectActivity list = RingtoneManagerTest.soundList(fromManager(c[0]).intent);
            tap(list, 0);
            // Each change button opens pick mode, where row 0 is the cut. A tap sets that default
            // and finishes.
            assertEquals(cutUri, defaultOf(c[1]));
            assertTrue(list.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        }
        // Each flag is 0 or 1, so the AND is 1 only when all three were set.
        assertEquals(1, flag(cutUri, "is_ringtone") & flag(cutUri, "is_notification") & flag(cutUri, "is_alarm"));
    }

    @Test
    public void storageNotMountedShowsTheFailureAndCloses() throws Exception {
        Intent intent = fromHome(R.id.choose_from_gallery);
        String[][] cases = {{Environment.MEDIA_MOUNTED_READ_ONLY, "The external storage is read-only."},
                {Environment.MEDIA_SHARED, "The external storage is shared with a computer."},
                {Environment.MEDIA_REMOVED, "No external storage is available."}};
        for (String[] c : cases) {
            // Each state not mounted shows a Failure dialog with its own message. The list
            // finishes only after the positive button is pressed.
            ShadowEnvironment.setExternalStorageState(c[0]);
            Activity list = Robolectric.buildActivity(Mp3CutterRingdroidSelectActivity.class, intent).setup().get();
            AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Failure", shadowOf(failure).getTitle().toString());
            assertEquals(c[1], shadowOf(failure).getMessage().toString());
            assertFalse(list.isFinishing());
            press(failure, AlertDialog.BUTTON_POSITIVE);
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void pickModeTabsSplitTheCutsAndMyModeClearKeepsSearch() throws Exception {
        Mp3CutterRingdroidSelectActivity pick = RingtoneManagerTest.soundList(fromManager(R.id.tvCatalagetRT).intent);
        // Pick mode opens on the cuts alone. The ringtones tab shows the full music list, and the
        // custom tab is shown here with the title "My cuts".
        assertEquals(Arrays.asList("My Cut"), titles(pick));
        pick.findViewById(R.id.tab_ringtones).performClick();
        assertEquals(Arrays.asList("Bell", "My Cut", "Rock Song"), titles(pick));
        pick.findViewById(R.id.tab_custom).performClick();
        assertEquals("My cuts", title(pick));
        assertEquals(Arrays.asList("My Cut"), titles(pick));

        Mp3CutterRingdroidSelectActivity mine = RingtoneManagerTest.soundList(fromHome(R.id.recorder));
        ((EditText) mine.findViewById(R.id.searchText)).setText("rock");
        assertEquals(0, titles(mine).size());
        mine.findViewById(R.id.clear_button).performClick();
        assertEquals(Arrays.asList("My Cut"), titles(mine));
        // Clearing the text restores the cuts but leaves the custom search bar visible.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.customTabSearch).getVisibility());
    }

    @Test
    public void stillDeniedShowsTheRationaleOrTheDeniedMessageAndPickReplayCloses() throws Exception {
        allowWriting(false);
        Mp3CutterRingdroidSelectActivity list = RingtoneManagerTest.soundList(fromHome(R.id.choose_from_gallery));
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.WRITE_SETTINGS", true);
        menu(list, 0, 2);
        // The settings screen returns with writing still refused. With the rationale flag on, the
        // rationale message is shown.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Permission to modify system settings is needed to set ringtones.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.WRITE_SETTINGS", false);
        menu(list, 0, 4);
        // With the rationale flag off, the plain denial message is shown. Neither parked set is
        // applied.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("The permission was denied.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(defaultOf(RingtoneManager.TYPE_RINGTONE));
        assertNull(defaultOf(RingtoneManager.TYPE_ALARM));

        Mp3CutterRingdroidSelectActivity pick = RingtoneManagerTest.soundList(fromManager(R.id.tvCatalagetN).intent);
        tap(pick, 0);
        // In pick mode a refused write parks the pick with request code 7 and keeps the list open.
        ShadowActivity.IntentForResult settings = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(7, settings.requestCode);
        assertFalse(pick.isFinishing());
        allowWriting(true);
        // Once writing is allowed, the returning result applies the notification default and
        // finishes with RESULT_OK.
        shadowOf(pick).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(cutUri, defaultOf(RingtoneManager.TYPE_NOTIFICATION));
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
    }
}
