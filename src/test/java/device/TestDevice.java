package device;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The device as the tests set it up: the provider stand-in, mounted storage, sounds, network. */
public final class TestDevice {

    public static DeviceProvider start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return DeviceProvider.install();
    }

    public static void goOffline() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    public static void goOnline() {
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Writes content to the named file under external storage, making its folders. */
    public static File externalFile(String name, byte[] content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /**
     * Adds a media row for file to the volume ("internal" or "external") and gives Robolectric's
     * MediaPlayer its length. flags are the is_* columns to set, e.g. "is_ringtone".
     */
    public static Uri addSound(String volume, File file, String title, String artist, long duration, String... flags) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("title", title);
        values.put("artist", artist);
        values.put("duration", duration);
        for (String flag : flags) {
            values.put(flag, 1);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo((int) duration, 0));
        return RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://media/" + volume + "/audio/media"), values);
    }

    /** Adds a contact with the given custom ringtone (null for none). */
    public static Uri addContact(String name, String customRingtone) {
        ContentValues values = new ContentValues();
        values.put("display_name", name);
        values.put("custom_ringtone", customRingtone);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://com.android.contacts/contacts"), values);
    }
}
