/*
 * Robolectric tests drive WelcomeActivity and Exit_Activity against a loopback HTTP server that
 * serves a generated JSON feed of ten apps, with one PNG for every icon path. Setup clears the
 * static app lists, makes paused AsyncTasks run inline, starts the server on a free port and
 * points AppListConfig.appListUrl at it; teardown stops the server and restores the URL. The tests
 * check that home shows the first eight apps and the exit screen the last two, and check saved
 * preferences, offline fallbacks, storage-permission flows and navigation intents. Because the
 * lists are static, some tests start home twice to reach the saved-data path.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.mp3.cutter.trimmer.music.ringtone.maker.R;
import com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.Mp3CutterRingdroidSelectActivity;
import com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.Mp3CutterRingtongManagerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import device.TestDevice;
import unnamed.AppListConfig;

/** The home screen and the exit screen, on a feed served by the test. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The order matters: assertArrayEquals compares it with the requested permissions, and
     * STORAGE[0] is the permission whose rationale flag the denial test toggles.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Captured when the class loads, before serveFeed overwrites the static URL, so stopServer can
     * put the real value back for other test classes.
     */
    private static final String FEED_URL = AppListConfig.appListUrl;

    private HttpServer server;
    /**
     * Read by the handler on each request rather than when the context is created, so a test may
     * replace it after serveFeed and before starting home.
     */
    private String feed;

    @Before
    public void serveFeed() throws Exception {
        // These lists are static and outlive an activity, so without clearing them counts from an
        // earlier test would leak into the next.
        WelcomeActivity.appList.clear();
        WelcomeActivity.gridAppList.clear();
        // The feed task's download runs at once on the main thread; its result is posted there.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every request ending in .png receives these same bytes, whatever icon number the path
        // carries.
        byte[] icon = Files.readAllBytes(Paths.get("stubs/feed/icons/1.png"));
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the path suffix is examined, so /feed.json and any other path get the current
            // feed text.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? icon : feed.getBytes(StandardCharsets.UTF_8);
            // The declared length equals the body length, and closing the response stream in the
            // try block completes the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Built from the port actually bound, which is only known after the server is created.
        AppListConfig.appListUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/feed.json";
        // No entry is numbered 0, so the default feed gives all ten apps an icon; this must follow
        // server.start because feed() reads the server's port.
        feed = feed(0);
    }

    @After
    public void stopServer() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
        AppListConfig.appListUrl = FEED_URL;
    }

    /** A feed of ten apps "App 1".."App 10"; the entry numbered missing lacks its icon field. */
    private String feed(int missing) {
        // Each entry gets a name, app_link and account_link, plus an icon URL on this server; the
        // comma is skipped before the first entry. For example, feed(4) yields App 4 with no icon
        // field.
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 1; i <= 10; i++) {
            json.append(i > 1 ? "," : "").append("{\"name\":\"App ").append(i)
                    .append("\",\"app_link\":\"market://details?id=com.example.app").append(i)
                    .append("\",\"account_link\":\"market://search?q=pub:Example\"")
                    .append(i == missing ? "" : ",\"icon\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/icons/" + i + ".png\"")
                    .append("}");
        }
        return json.append("]}").toString();
    }

    /** Starts home with the intent Second_Time_Activity starts. */
    private static WelcomeActivity home() {
        // setup() runs the lifecycle through resume, and because of the inline executor the feed
        // download has already run by the time this returns.
        return Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)).setup().get();
    }

    private static String label(GridView grid, int position, int id) {
        // Asks the adapter for a fresh view (null convertView) and reads the text of the TextView
        // with the given id.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
    }

    private static String saved(String key) {
        // An absent key yields an empty string, so the contains checks fail instead of throwing.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    @Test
    public void feedFillsTheHomeGridAndATapOpensTheApp() throws Exception {
        WelcomeActivity home = home();
        GridView grid = home.findViewById(R.id.grid_view);
        // Of the ten fed apps, only the first eight go to the home grid.
        assertEquals(8, grid.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            assertEquals("App " + (i + 1), label(grid, i, R.id.image_label));
        }
        // Picasso fetches and decodes the icon on its own threads, then sets it on the main one.
        ImageView icon = grid.getAdapter().getView(0, null, grid).findViewById(R.id.image_view);
        // Polls up to 100 times with 50 ms pauses, about five seconds, idling the main looper each
        // time so the image posted by Picasso can be delivered.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(48, icon.getDrawable().getIntrinsicWidth());
        // "App 8" and "App 9" are not substrings of any other name, so these checks pin the split
        // exactly: eight apps saved for home, the rest saved for the exit grid.
        assertTrue(saved("applistmain").contains("App 8") && !saved("applistmain").contains("App 9"));
        assertTrue(saved("appgridback").contains("App 9") && saved("appgridback").contains("App 10"));
        // Position 2 is the third app, so its app_link ends in app3.
        grid.performItemClick(null, 2, 2);
        assertEquals("market://details?id=com.example.app3", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFetchScheduledWhileTheFeedLoadsListsEachAppOnce() {
        List<Runnable> downloads = new ArrayList<>();
        // Queues downloads instead of running them, so the first fetch is still pending when the
        // second is scheduled.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        WelcomeActivity home = home();
        // A connectivity broadcast (sticky on a phone) schedules another fetch 4 s later.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Advancing the clock four seconds fires the delayed fetch; two queued downloads means the
        // initial one plus the one the broadcast caused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, downloads.size());
        // Both downloads complete against the same lists; the counts below show that no app was
        // added twice.
        downloads.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, ((GridView) home.findViewById(R.id.grid_view)).getAdapter().getCount());
        assertEquals(2, WelcomeActivity.gridAppList.size());
    }

    @Test
    public void offlineTheSavedGridShowsAndATapAsksForTheConnection() {
        // The first start fetches and saves the lists; clearing appList and going offline makes
        // the second start rely on the saved copy.
        home();
        WelcomeActivity.appList.clear();
        TestDevice.goOffline();
        WelcomeActivity home = home();
        GridView grid = home.findViewById(R.id.grid_view);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("App 1", label(grid, 0, R.id.image_label));
        // With no connection, a tap shows a toast and starts nothing.
        grid.performItemClick(null, 0, 0);
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aFeedEntryWithoutAFieldEndsTheListThere() {
        // Entry 4 lacks its icon, so parsing stops after App 3 and nothing reaches the exit list.
        feed = feed(4);
        GridView grid = home().findViewById(R.id.grid_view);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("App 3", label(grid, 2, R.id.image_label));
        assertTrue(saved("applistmain").contains("App 3") && !saved("applistmain").contains("App 4"));
        assertTrue(WelcomeActivity.gridAppList.isEmpty());
    }

    @Test
    public void galleryAsksForStorageThenOpensTheMusicList() {
        WelcomeActivity home = home();
        home.findViewById(R.id.choose_from_gallery).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Request code 11 belongs to the gallery button; Robolectric records the permission
        // request as a started activity, which the next assertion consumes so the list intent
        // comes next.
        assertEquals(11, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        // Marks both permissions held and then delivers the result by hand, since the shadow does
        // not answer the request itself.
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        home.onRequestPermissionsResult(11, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(Mp3CutterRingdroidSelectActivity.class.getName(), list.getComponent().getClassName());
        // Each default is the opposite of the expected value, so a missing extra fails the
        // assertion.
        assertEquals(1, list.getIntExtra("filter", 0));
        assertFalse(list.getBooleanExtra("my", true));
        assertEquals(1, list.getIntExtra("itemaction", 0));
    }

    @Test
    public void recorderWithStorageHeldOpensTheOwnCuts() {
        // Granted before home starts, so the click proceeds without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        WelcomeActivity home = home();
        home.findViewById(R.id.recorder).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(Mp3CutterRingdroidSelectActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(5, list.getIntExtra("filter", 0));
        assertTrue(list.getBooleanExtra("my", false));
        // Defaults again differ from the expected values, so absent extras are caught.
        assertEquals(0, list.getIntExtra("itemaction", 1));
    }

    @Test
    public void contactMakerWithStorageHeldOpensTheRingtoneManager() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        WelcomeActivity home = home();
        home.findViewById(R.id.contact_maker).performClick();
        assertEquals(Mp3CutterRingtongManagerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedStorageIsExplainedOrLeadsToTheAppSettings() {
        WelcomeActivity home = home();
        home.findViewById(R.id.contact_maker).performClick();
        // Request code 13 belongs to the contact maker button.
        assertEquals(13, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // With the rationale flag set, a denial shows the explanation dialog using
        // storage_permission_needed.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        home.onRequestPermissionsResult(13, STORAGE, denied);
        String message = home.getString(R.string.storage_permission_needed);
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Without the rationale flag, the dialog repeats the same text followed by a blank line
        // and starts nothing until its positive button is pressed.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        home.onRequestPermissionsResult(13, STORAGE, denied);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(settings).getMessage().toString().startsWith(message + "\n\n"));
        assertNull(shadowOf(home).getNextStartedActivity());
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets work posted by the button click run before the settings intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        // The details screen targets this app through a package: URI.
        assertEquals("package:" + home.getPackageName(), details.getDataString());
    }

    @Test
    public void rateOpensTheStorePageOrItsWebPageAndNeedsTheConnection() {
        WelcomeActivity home = home();
        home.findViewById(R.id.Rate).performClick();
        // With default shadow settings any intent resolves, so the market URI is started directly.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // No store app, only a browser answers.
        shadowOf(home.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);
        home.findViewById(R.id.Rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // Offline, rating shows a toast and starts no intent.
        TestDevice.goOffline();
        home.findViewById(R.id.Rate).performClick();
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void menuOpensTheDeveloperPageAndNeedsTheConnection() {
        WelcomeActivity home = home();
        home.findViewById(R.id.menu_anchor2).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is invoked directly with the action_home item instead of tapping the shown
        // popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_home));
        assertEquals(AppListConfig.developerPageUrl, shadowOf(home).getNextStartedActivity().getDataString());
        TestDevice.goOffline();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_home));
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backOpensTheExitScreenWithTheOtherAppsAndHomeReturns() {
        WelcomeActivity home = home();
        home.onBackPressed();
        Intent exitIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(Exit_Activity.class.getName(), exitIntent.getComponent().getClassName());
        // The intent recorded from home is reused, so the exit screen sees exactly what home sent.
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class, exitIntent).setup().get();
        GridView grid = exit.findViewById(R.id.exit_grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        String first = label(grid, 0, R.id.title);
        // The two apps may appear in either order, so the regex accepts both concatenations, e.g.
        // "App 10App 9"; the message shows both labels on failure.
        assertTrue(first + " " + label(grid, 1, R.id.title), (first + label(grid, 1, R.id.title)).matches("App (9App 10|10App 9)"));
        grid.performItemClick(null, 0, 0);
        // substring(4) strips "App ", so "App 10" gives link app10.
        assertEquals("market://details?id=com.example.app" + first.substring(4), shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.exit_dialog_button_home).performClick();
        Intent back = shadowOf(exit).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), back.getComponent().getClassName());
        // Tests only the CLEAR_TOP bit, ignoring any other flags.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void afterAFailedFetchTheExitScreenShowsTheSavedAppsAndExitClosesTheApp() {
        home();
        WelcomeActivity.appList.clear();
        WelcomeActivity.gridAppList.clear();
        // The first start saved the lists; clearing them and serving text that is not JSON makes
        // the second fetch fail, yet the exit grid below still shows the two saved apps.
        feed = "unavailable";
        WelcomeActivity home = home();
        home.onBackPressed();
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        GridView grid = exit.findViewById(R.id.exit_grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        String first = label(grid, 0, R.id.title);
        grid.performItemClick(null, 0, 0);
        assertEquals("market://details?id=com.example.app" + first.substring(4), shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.exit_dialog_button_exit).performClick();
        assertTrue(exit.isFinishing());
        // The exit button finishes the screen, and ACTION_CLOSE is the first broadcast the
        // application recorded.
        assertEquals("ACTION_CLOSE", shadowOf(exit.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
