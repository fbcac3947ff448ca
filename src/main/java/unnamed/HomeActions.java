package unnamed;

import android.support.v4.app.ActivityCompat;

import com.mp3.cutter.trimmer.music.ringtone.maker.splash.WelcomeActivity;

/**
 * The home screen's three storage actions. Each runs at once when storage access is held;
 * otherwise storage is asked for with the action's own request code, and the result runs it.
 */
public final class HomeActions {

    private static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int GALLERY_REQUEST = 11;

    private static final int RECORDER_REQUEST = 12;

    private static final int CONTACT_MAKER_REQUEST = 13;

    public static void chooseFromGallery(WelcomeActivity activity) {
        runWithStorage(activity, GALLERY_REQUEST);
    }

    public static void openRecorder(WelcomeActivity activity) {
        runWithStorage(activity, RECORDER_REQUEST);
    }

    public static void openContactMaker(WelcomeActivity activity) {
        runWithStorage(activity, CONTACT_MAKER_REQUEST);
    }

    private static void runWithStorage(WelcomeActivity activity, int requestCode) {
        if (PermissionChecks.hasPermissions(activity, storagePermissions)) {
            run(activity, requestCode);
            return;
        }
        ActivityCompat.requestPermissions(activity, storagePermissions, requestCode);
    }

    private static void run(WelcomeActivity activity, int requestCode) {
        switch (requestCode) {
            case GALLERY_REQUEST:
                activity.openRingtoneSelector();
                break;
            case RECORDER_REQUEST:
                activity.openMyRingtones();
                break;
            case CONTACT_MAKER_REQUEST:
                activity.openRingtoneManager();
                break;
        }
    }

    public static void onRequestPermissionsResult(WelcomeActivity activity, int requestCode, int[] grantResult) {
        switch (requestCode) {
            case GALLERY_REQUEST:
            case RECORDER_REQUEST:
            case CONTACT_MAKER_REQUEST:
                if (PermissionChecks.allGranted(grantResult)) {
                    run(activity, requestCode);
                    break;
                }
                if (PermissionChecks.shouldShowRationale(activity, storagePermissions)) {
                    activity.showStoragePermissionMessage();
                    break;
                }
                activity.showStoragePermissionSettings();
                break;
        }
    }
}
