/*
 * Stand-in for the phone's media store and contacts providers, which Robolectric lacks: one small
 * SQLite-backed ContentProvider for content://media/{internal,external}/audio/media[/id] and
 * content://com.android.contacts/contacts[/id], with the columns the app reads and writes.
 * The start and the tests register it with install().
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Arrays;
import java.util.List;

public class DeviceProvider extends ContentProvider {

    public static final String CONTACTS_AUTHORITY = "com.android.contacts";

    private SQLiteDatabase db;

    /** Creates the provider and registers it for both authorities. */
    public static DeviceProvider install() {
        DeviceProvider provider = Robolectric.setupContentProvider(DeviceProvider.class, "media");
        ShadowContentResolver.registerProviderInternal(CONTACTS_AUTHORITY, provider);
        return provider;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"internal", "external"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " title TEXT, artist TEXT, album TEXT, duration INTEGER, is_music INTEGER DEFAULT 0,"
                    + " is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0)");
        }
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                + " custom_ringtone TEXT, last_time_contacted INTEGER DEFAULT 0, starred INTEGER DEFAULT 0,"
                + " times_contacted INTEGER DEFAULT 0)");
        return true;
    }

    /** The table behind a URI: contacts, or the media volume (internal or external). */
    private static String table(Uri uri) {
        String first = uri.getPathSegments().get(0);
        if (first.equals("contacts") || first.equals("internal") || first.equals("external")) {
            return first;
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    /** The row id of an item URI, or null for a table URI. */
    private static String rowId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        int tableLength = segments.get(0).equals("contacts") ? 1 : 3;
        return segments.size() > tableLength ? segments.get(tableLength) : null;
    }

    private static String where(Uri uri, String selection) {
        if (rowId(uri) == null) {
            return selection;
        }
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        String id = rowId(uri);
        if (id == null) {
            return selectionArgs;
        }
        String[] args = selectionArgs == null ? new String[0] : selectionArgs;
        args = Arrays.copyOf(args, args.length + 1);
        args[args.length - 1] = id;
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query(table(uri), projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update(table(uri), values, where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(table(uri), where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** An audio row's type follows its file's extension, as the media store's does. */
    @Override
    public String getType(Uri uri) {
        // For contacts and for table URIs this stub returns null. For an audio row it picks
        // between only two types, by file extension. The platform's providers instead report
        // content types for these URIs, such as vnd.android.cursor.item/contact,
        // vnd.android.cursor.dir/audio, or an audio row's stored mime_type.
        if (table(uri).equals("contacts") || rowId(uri) == null) {
            return null;
        }
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst() || cursor.getString(0) == null) {
                return null;
            }
            return cursor.getString(0).toLowerCase().endsWith(".wav") ? "audio/x-wav" : "audio/mpeg";
        }
    }
}
