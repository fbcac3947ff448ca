/*
 * Asks for contacts-read access before the manager activity opens its contact ringtone screen,
 * then routes the permission result to one of that activity's follow-up methods.
 * requestContactsPermission either goes ahead at once or requests the permission with code 10, and
 * handleContactsPermissionResult reacts only to that same code.
 */
package unnamed;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.Mp3CutterRingtongManagerActivity;

public final class ContactsPermissions {

    private static final String[] readContactsPermission = {"android.permission.READ_CONTACTS"};

    /**
     * Calls openContactRingtone straight away when PermissionChecks.hasPermissions accepts the
     * array; otherwise the outcome arrives later as request code 10.
     */
    public static void requestContactsPermission(Mp3CutterRingtongManagerActivity activity) {
        if (PermissionChecks.hasPermissions(activity,ContactsPermissions.readContactsPermission)) {
            activity.openContactRingtone();
            return;
        }
        ActivityCompat.requestPermissions(activity,ContactsPermissions.readContactsPermission,10);
    }

    public static void handleContactsPermissionResult(Mp3CutterRingtongManagerActivity activity, int requestCode, int[] grantResult) {
        switch (requestCode) {
            case 10:
                // Takes the grant branch when the SDK level from PermissionChecks is API 23 or
                // higher, or when the permission check passes. For example, API 22 without the
                // permission goes straight to showAlertDialog.
                if (PermissionChecks.getSdkInt(activity) >= Build.VERSION_CODES.M || PermissionChecks.hasPermissions(activity,ContactsPermissions.readContactsPermission)) {
                    if (PermissionChecks.allGranted(grantResult)) {
                        activity.openContactRingtone();
                        break;
                    }
                    if (PermissionChecks.shouldShowRationale(activity,ContactsPermissions.readContactsPermission)) {
                        activity.showAlertDialog();
                        break;
                    }
                    activity.showMessage();
                    break;
                }
                else {
                    activity.showAlertDialog();
                    break;
                }
        }
    }

}
