/*
 * Drives the contact-related screens end to end under Robolectric: the contact ringtone list
 * opened from the ringtone manager, the "assign to contact" entry in the sound list's row menu,
 * and the assign screen that entry leads to. Each test seeds sounds and contacts on the test
 * device, builds screens in the order a user would reach them, and hands each started intent to
 * the next screen. Results are checked through the contacts provider's custom_ringtone column and
 * through the text and icons of the laid-out list rows. Shared helpers come from
 * RingtoneManagerTest, whose settle() must run after any change so that posted filter and layout
 * work has reached the list.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid;

import static com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.RingtoneManagerTest.CONTACTS;
import static com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.RingtoneManagerTest.grant;
import static com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.RingtoneManagerTest.manager;
import static com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.RingtoneManagerTest.sound;
import static com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.RingtoneManagerTest.soundList;
import static com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.RingtoneManagerTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import device.TestDevice;

/** The contact ringtone screen, assigning from the sound list, and the assign screen. */
@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {

    @Before
    public void setUp() {
        TestDevice.start();
        TestDevice.goOffline();
        // Storage access is granted in every test, but READ_CONTACTS is not, so a test sees the
        // contacts permission request unless it calls grant(CONTACTS) itself.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Reads the custom_ringtone column of one contact row. The result of moveToFirst is not
     * checked, so the contact must exist.
     */
    static String customRingtone(Uri contact) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(contact, new String[]{"custom_ringtone"}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** Each shown row's text at the given view ids, joined by "/". */
    static List<String> rows(ListView list, int... ids) {
        List<String> rows = new ArrayList<>();
        // Only children that are laid out are counted, so rows scrolled off screen are left out,
        // and a filter that matches nothing gives an empty list.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                View view = list.getChildAt(i).findViewById(id);
                // A hidden view gives "-". The slash goes in only after something non-empty, so an
                // empty first value drops it: a shown empty title and an empty ringtone give "",
                // and a name with an empty ringtone gives "Bob/".
                row.append(row.length() > 0 ? "/" : "").append(view.isShown() ? ((TextView) view).getText() : "-");
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /**
     * Sets the text directly rather than through key events. settle() then runs the filtering and
     * relayout that the text change posts.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        RingtoneManagerTest.settle();
    }

    /** The contact ringtone screen, opened from the manager with READ_CONTACTS held. */
    static Mp3CutterContactRingtoneManagerActivity contactScreen() {
        // READ_CONTACTS is granted first, so the tvAll click starts the contact screen straight
        // away instead of asking for the permission.
        grant(CONTACTS);
        Mp3CutterRingtongManagerActivity manager = manager().get();
        manager.findViewById(R.id.tvAll).performClick();
        return Robolectric.buildActivity(Mp3CutterContactRingtoneManagerActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
    }

    /** Home's "choose from gallery" sound list, its first row's menu, and "assign to contact". */
    static Mp3CutterRingdroidSelectActivity assignFromSoundList() throws InterruptedException {
        // The caller must have added at least one sound so that row 0 exists. Item 5 of that row's
        // menu is the assign entry, and its effect depends on whether READ_CONTACTS is held.
        WelcomeActivity home = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        home.findViewById(R.id.choose_from_gallery).performClick();
        Mp3CutterRingdroidSelectActivity list = soundList(shadowOf(home).getNextStartedActivity());
        list.listView.getChildAt(0).findViewById(R.id.buttons).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        return list;
    }

    @Test
    public void j22_listsContactsSearchesClearsAndPicksASound() throws Exception {
        String unknown = RuntimeEnvironment.getApplication().getString(R.string.unknown);
        Uri bell = sound("bell.mp3", "Bell", unknown, "is_music");
        Uri zoe = TestDevice.addContact("Zoe", bell.toString());
        Uri adam = TestDevice.addContact("Adam", null);
        // A contact whose stored ringtone is an empty string is shown like one with none, as "-".
        TestDevice.addContact("Bea", "");
        Mp3CutterContactRingtoneManagerActivity screen = contactScreen();
        ListView list = screen.findViewById(R.id.list);
        // The only contact with a ringtone comes first. The other two follow in name order, even
        // though both lack a ringtone.
        assertEquals(List.of("Zoe/Bell", "Adam/-", "Bea/-"), rows(list, R.id.name, R.id.ringtone_title));

        // The search is case-insensitive. "DA" matches only "Adam", at index 1, so the highlight
        // span starts at 1.
        type(screen, R.id.search_input, "DA");
        assertEquals(List.of("Adam/-"), rows(list, R.id.name, R.id.ringtone_title));
        Spanned highlighted = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText();
        assertEquals(1, highlighted.getSpanStart(highlighted.getSpans(0, 4, Object.class)[0]));
        // Closing the search restores all three contacts.
        screen.findViewById(R.id.search_close).performClick();
        RingtoneManagerTest.settle();
        assertEquals(3, list.getChildCount());

        // The row's id view clears the ringtone. The column is left as "" rather than removed, and
        // the row keeps its place at the top.
        list.getChildAt(0).findViewById(R.id.id).performClick();
        RingtoneManagerTest.settle();
        assertEquals("", customRingtone(zoe));
        assertEquals("Zoe/-", rows(list, R.id.name, R.id.ringtone_title).get(0));

        tapRow(list, 1);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The pick intent carries the contact's row id, taken from the end of its URI, as a
        // decimal string.
        assertEquals(String.valueOf(android.content.ContentUris.parseId(adam)), pick.intent.getStringExtra("contactid"));
        Mp3CutterRingdroidSelectActivity sounds = soundList(pick.intent);
        tapRow(sounds.listView, 0);
        // Hands the sound list's result back to the contact screen, which then stores the picked
        // sound URI on that contact and refreshes its row.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(sounds).getResultCode(), shadowOf(sounds).getResultIntent());
        RingtoneManagerTest.settle();
        assertEquals(bell.toString(), customRingtone(adam));
        assertEquals("Adam/Bell", rows(list, R.id.name, R.id.ringtone_title).get(1));
    }

    @Test
    public void j13_assignToContactAsksForContactsThenOpensTheAssignScreen() throws Exception {
        Uri song = sound("song.mp3", "Song", "Band", "is_music");
        Mp3CutterRingdroidSelectActivity list = assignFromSoundList();
        ShadowActivity.PermissionsRequest request = shadowOf(list).getLastRequestedPermission();
        // Without READ_CONTACTS the assign entry asks for it with request code 9 and starts
        // nothing else yet.
        assertEquals(9, request.requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // Consumes the intent of the permission dialog so that the next started activity is the
        // app's own.
        shadowOf(list).getNextStartedActivity(); // the system's permission dialog

        grant(CONTACTS);
        // Granting and then delivering the result resumes the pending assign, which opens the
        // assign screen for the sound in row 0.
        list.onRequestPermissionsResult(9, CONTACTS, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent assign = shadowOf(list).getNextStartedActivity();
        assertEquals(Mp3CutterAssignRingtonContactActivity.class.getName(), assign.getComponent().getClassName());
        assertEquals(song.toString(), assign.getStringExtra("uri"));
    }

    @Test
    public void j23_assignScreenPutsHoldersFirstTogglesAndSearches() throws Exception {
        Uri song = sound("song.mp3", "Song", "Band", "is_music");
        Uri zed = TestDevice.addContact("Zed", song.toString());
        TestDevice.addContact("Amy", "file:///sdcard/Music/other.mp3");
        Uri bob = TestDevice.addContact("Bob", null);
        // A contact with neither a name nor a ringtone, which the rows helper renders as "".
        TestDevice.addContact(null, null);
        grant(CONTACTS);
        Mp3CutterRingdroidSelectActivity sounds = assignFromSoundList();
        Mp3CutterAssignRingtonContactActivity screen = Robolectric.buildActivity(Mp3CutterAssignRingtonContactActivity.class, shadowOf(sounds).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.list);
        // Expected order: the contact already holding this song, then one holding another file
        // (shown by its file name), then one with none, then the nameless one. The title and
        // ringtone views are read here.
        assertEquals(List.of("Zed/Song", "Amy/other.mp3", "Bob/", ""), rows(list, R.id.title, R.id.ringtone));
        // The favourite icon marks contacts whose ringtone is this song; the unfavourite icon
        // marks the others.
        assertEquals(R.drawable.ic_mp3_favourite, icon(list, 0));
        assertEquals(R.drawable.ic_mp3_unfavourite, icon(list, 2));

        // Tapping a row toggles the assignment. A contact without the song gets its URI, and one
        // that holds it is cleared to "". The icon follows each change.
        tapRow(list, 2);
        assertEquals(song.toString(), customRingtone(bob));
        assertEquals(R.drawable.ic_mp3_favourite, icon(list, 2));
        tapRow(list, 0);
        assertEquals("", customRingtone(zed));
        assertEquals(R.drawable.ic_mp3_unfavourite, icon(list, 0));

        // "xyz" matches no name and leaves no rows. "o" matches only "Bob", who now holds the
        // song, and the name is returned as highlighted Spanned text.
        type(screen, R.id.search_src_text, "xyz");
        assertEquals(0, list.getChildCount());
        type(screen, R.id.search_src_text, "o");
        assertEquals(List.of("Bob/Song"), rows(list, R.id.title, R.id.ringtone));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.title)).getText() instanceof Spanned);
    }

    @Test
    public void aDeniedAssignOffersTheSettingsAndIsNotReplayedLater() throws Exception {
        sound("song.mp3", "Song", "Band", "is_music");
        Mp3CutterRingdroidSelectActivity list = assignFromSoundList();
        shadowOf(list).getNextStartedActivity(); // the system's permission dialog
        // Denying the request shows a dialog whose message begins with the denial text followed by
        // a blank line.
        list.onRequestPermissionsResult(9, CONTACTS, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("The permission was denied.\n\n"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RingtoneManagerTest.settle();
        // The positive button opens this app's details page in the system settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(list).getNextStartedActivity().getAction());

        grant(CONTACTS);
        // A later grant delivered under the same request code starts nothing, so the denied assign
        // is dropped rather than kept for later.
        list.onRequestPermissionsResult(9, CONTACTS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void contactScreenPutsRingtonesFirstThenNamesWhateverIsStored() throws Exception {
        Uri bell = sound("bell.mp3", "Bell", "Band", "is_music");
        TestDevice.addContact("Raw", "/sdcard/Music/raw.mp3");
        TestDevice.addContact("Zoe", bell.toString());
        TestDevice.addContact("Cid", "content://media/external/audio/media/99");
        TestDevice.addContact("Adam", null);
        TestDevice.addContact("Yan", "file:///sdcard/Music/yan.mp3");
        ListView list = contactScreen().findViewById(R.id.list);
        // Rows with a ringtone that resolves to a title come first, in name order: a file URI
        // shows its file name and a media URI shows the sound's title. A media URI whose row is
        // absent, a bare path and no value all show "-" and follow in name order.
        assertEquals(List.of("Yan/yan.mp3", "Zoe/Bell", "Adam/-", "Cid/-", "Raw/-"), rows(list, R.id.name, R.id.ringtone_title));
    }

    @Test
    public void aClearedOrPickedRingtoneStaysSoWhenSearching() throws Exception {
        Uri bell = sound("bell.mp3", "Bell", RuntimeEnvironment.getApplication().getString(R.string.unknown), "is_music");
        TestDevice.addContact("Zoe", bell.toString());
        TestDevice.addContact("Joe", null);
        Mp3CutterContactRingtoneManagerActivity screen = contactScreen();
        ListView list = screen.findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.id).performClick();
        tapRow(list, 1);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Mp3CutterRingdroidSelectActivity sounds = soundList(pick.intent);
        tapRow(sounds.listView, 0);
        shadowOf(screen).receiveResult(pick.intent, shadowOf(sounds).getResultCode(), shadowOf(sounds).getResultIntent());
        type(screen, R.id.search_input, "oe");
        // The search filters the edited rows. The cleared contact stays "-", the newly assigned
        // one shows the sound, and the original loading order is kept.
        assertEquals(List.of("Zoe/-", "Joe/Bell"), rows(list, R.id.name, R.id.ringtone_title));
    }

    /**
     * Returns the resource id that the row's check image drawable was created from, as recorded by
     * Robolectric's drawable shadow.
     */
    static int icon(ListView list, int row) {
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.check)).getDrawable()).getCreatedFromResId();
    }
}
