/*
 * Guards the select screen's set-as-ringtone, set-as-notification, set-as-alarm and
 * assign-to-contact actions behind system permission steps. Each action runs at once when access
 * exists. Otherwise it stores a callback in a static slot and either opens the write-settings
 * screen (codes 6, 7, 8) or requests READ_CONTACTS (code 9). handleActivityResult and
 * handlePermissionsResult take those codes back, run the stored callback when access is now
 * present, and clear the slot. Callbacks hold the activity weakly, so an activity that has already
 * been collected is skipped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.Mp3CutterRingdroidSelectActivity;

import java.lang.ref.WeakReference;

public final class RingtoneSelectPermissions {

    private static final String[] readContactsPermission = {"android.permission.READ_CONTACTS"};

    /**
     * The three write-settings arrays hold the same single permission. A serves the alarm path
     * (code 8), B the notification path (code 7) and C the ringtone path (code 6).
     */
    private static final String[] writeSettingsPermissionA =  {"android.permission.WRITE_SETTINGS"};

    private static final String[] writeSettingsPermissionB =  {"android.permission.WRITE_SETTINGS"};

    private static final String[] writeSettingsPermissionC =  {"android.permission.WRITE_SETTINGS"};

    /**
     * There is one static pending slot per action, and each holds at most one waiting request. A
     * second request of the same kind made before its result arrives replaces the first.
     */
    private static PermissionCallback pendingRingtoneAction;

    private static PermissionCallback pendingNotificationAction;

    private static PermissionCallback pendingAlarmAction;

    private static PermissionCallback pendingContactsAction;

    /**
     * Code 6 resumes the ringtone action, 7 the notification action and 8 the alarm action; any
     * other code does nothing.
     */
    public static void handleActivityResult(Mp3CutterRingdroidSelectActivity activity, int requestCode) {
        switch (requestCode) {
            case 6:
                // Settings.System.canWrite reflects the toggle the user may just have changed, so
                // either it or the PermissionChecks test counts as granted. An empty slot means
                // nothing was waiting, and the grant has no effect.
                if (PermissionChecks.hasPermissions(activity,writeSettingsPermissionC) || Settings.System.canWrite(activity)) {
                    if (pendingRingtoneAction != null) {
                        pendingRingtoneAction.onGranted();
                    }
                }
                else if (PermissionChecks.shouldShowRationale(activity,RingtoneSelectPermissions.writeSettingsPermissionC)) {
                    activity.showRationale();
                }
                else {
                    activity.showMessage();
                }
                // The slot is emptied on both outcomes, so a repeated code 6 cannot run the same
                // ringtone request twice.
                pendingRingtoneAction = null;
                break;
            case 7:
                if (PermissionChecks.hasPermissions(activity,writeSettingsPermissionB) || Settings.System.canWrite(activity)) {
                    if (pendingNotificationAction != null) {
                        pendingNotificationAction.onGranted();
                    }
                }
                else if (PermissionChecks.shouldShowRationale(activity,RingtoneSelectPermissions.writeSettingsPermissionB)) {
                    activity.showRationale();
                }
                else {
                    activity.showMessage();
                }
                pendingNotificationAction = null;
                break;
            case 8:
                if (PermissionChecks.hasPermissions(activity,writeSettingsPermissionA) || Settings.System.canWrite(activity)) {
                    if (pendingAlarmAction != null) {
                        pendingAlarmAction.onGranted();
                    }
                }
                else if (PermissionChecks.shouldShowRationale(activity,RingtoneSelectPermissions.writeSettingsPermissionA)) {
                    activity.showRationale();
                }
                else {
                    activity.showMessage();
                }
                pendingAlarmAction=null;
                break;
        }
    }

    /**
     * grantResult is the array delivered for the READ_CONTACTS request; only code 9 is acted on.
     */
    public static void handlePermissionsResult(Mp3CutterRingdroidSelectActivity activity, int requestCode, int[] grantResult) {
        switch (requestCode) {
            case 9:
                // Before API 23 the permission is granted at install time, so a missing one cannot be requested here
                if (PermissionChecks.getSdkInt(activity)  < Build.VERSION_CODES.M && !PermissionChecks.hasPermissions(activity,readContactsPermission)) {
                    activity.showAlertDialog();
                    break;
                }
                // On grant, the waiting contacts action runs. On denial, the dialog depends on
                // whether a rationale should be shown.
                if (PermissionChecks.allGranted(grantResult)) {
                    if (pendingContactsAction != null) {
                        pendingContactsAction.onGranted();
                    }
                }
                else if (PermissionChecks.shouldShowRationale(activity,RingtoneSelectPermissions.readContactsPermission)) {
                    activity.showAlertDialog();
                }
                else {
                    activity.showPermissionDeniedDialog();
                }
                // Every branch reaches this line except the early pre-API-23 exit, which leaves
                // pendingContactsAction set.
                pendingContactsAction=null;
                break;
        }
    }

    /**
     * Write-settings access is tested two ways, and the system screen opens only when both tests
     * fail. setActive is kept in the callback and passed back unchanged.
     */
    public static void setAsRingtone(Mp3CutterRingdroidSelectActivity activity, Mp3CutterRingdroidSelectActivity.RingtoneInfo ringtone, boolean setActive) {
        if (!PermissionChecks.hasPermissions(activity,RingtoneSelectPermissions.writeSettingsPermissionC) && !Settings.System.canWrite(activity)) {
            pendingRingtoneAction = new RingtoneSelectPermissions.RingtoneAction(activity, ringtone, setActive);
            // Opens the system page where the user lets this package modify system settings; the
            // answer returns with code 6.
            activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + activity.getPackageName())), 6);
            return;
        }
        activity.setRingtone(ringtone, setActive);
    }

    public static void setAsNotification(Mp3CutterRingdroidSelectActivity activity, Mp3CutterRingdroidSelectActivity.RingtoneInfo ringtone, boolean setActive) {
        if (!PermissionChecks.hasPermissions(activity,RingtoneSelectPermissions.writeSettingsPermissionB) && !Settings.System.canWrite(activity)) {
            pendingNotificationAction = new RingtoneSelectPermissions.NotificationAction(activity, ringtone, setActive);
            activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + activity.getPackageName())), 7);
            return;
        }
        activity.setNotification(ringtone, setActive);
    }

    public static void setAsAlarm(Mp3CutterRingdroidSelectActivity activity, Mp3CutterRingdroidSelectActivity.RingtoneInfo ringtone, boolean setActive) {
        if (!PermissionChecks.hasPermissions(activity,RingtoneSelectPermissions.writeSettingsPermissionA) && !Settings.System.canWrite(activity)) {
            pendingAlarmAction = new RingtoneSelectPermissions.AlarmAction(activity, ringtone, setActive);
            activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + activity.getPackageName())), 8);
            return;
        }
        activity.setAlarm(ringtone, setActive);
    }

    /**
     * Assigning a ringtone to a contact needs READ_CONTACTS. With it, the activity acts at once;
     * otherwise the action waits in pendingContactsAction until code 9 comes back.
     */
    public static void assignToContact(Mp3CutterRingdroidSelectActivity activity, Mp3CutterRingdroidSelectActivity.RingtoneInfo ringtoneInfo) {
        if (PermissionChecks.hasPermissions(activity,RingtoneSelectPermissions.readContactsPermission)) {
            activity.setContactRingtone(ringtoneInfo);
        }
        else {
            pendingContactsAction = new ContactsAction(activity,ringtoneInfo);
            ActivityCompat.requestPermissions(activity,readContactsPermission,9);
        }
    }
    /**
     * Stored while waiting for write-settings access; on grant it calls setRingtone again with the
     * same info and flag.
     */
    public static final class RingtoneAction implements PermissionCallback {
        /**
         * Held weakly so that a callback waiting in a static field does not keep the activity
         * alive; get returns null once the activity is collected.
         */
        private final WeakReference<Mp3CutterRingdroidSelectActivity> activityRef;

        private final Mp3CutterRingdroidSelectActivity.RingtoneInfo item;

        private final boolean flag;

        /**
         * Private, so these callbacks are only built by the set methods of this class.
         */
        private RingtoneAction(Mp3CutterRingdroidSelectActivity activity, Mp3CutterRingdroidSelectActivity.RingtoneInfo item, boolean flag) {
            activityRef = new WeakReference<>(activity);
            this.item = item;
            this.flag = flag;
        }

        @Override
        public void onGranted() {
            // Null here means the activity was collected, so the grant is dropped without effect.
            Mp3CutterRingdroidSelectActivity activity = activityRef.get();

            if (activity != null) {
                activity.setRingtone(item, flag);
            }
        }
    }

    /**
     * Same shape as RingtoneAction, but calls setNotification.
     */
    public static final class NotificationAction implements PermissionCallback {
        private final WeakReference<Mp3CutterRingdroidSelectActivity> activityRef;

        private final Mp3CutterRingdroidSelectActivity.RingtoneInfo item;

        private final boolean flag;

        private NotificationAction(Mp3CutterRingdroidSelectActivity activity, Mp3CutterRingdroidSelectActivity.RingtoneInfo item, boolean flag) {
            activityRef = new WeakReference<>(activity);
            this.item = item;
            this.flag = flag;
        }

        @Override
        public void onGranted() {
            Mp3CutterRingdroidSelectActivity activity = activityRef.get();

            if (activity != null) {
                activity.setNotification(item, flag);
            }
        }
    }

    /**
     * Same shape as RingtoneAction, but calls setAlarm.
     */
    public static final class AlarmAction implements PermissionCallback {
        private final WeakReference<Mp3CutterRingdroidSelectActivity> activityRef;

        private final Mp3CutterRingdroidSelectActivity.RingtoneInfo item;

        private final boolean flag;

        private AlarmAction(Mp3CutterRingdroidSelectActivity activity, Mp3CutterRingdroidSelectActivity.RingtoneInfo item, boolean flag) {
            activityRef = new WeakReference<>(activity);
            this.item = item;
            this.flag = flag;
        }

        @Override
        public void onGranted() {
            Mp3CutterRingdroidSelectActivity activity = activityRef.get();

            if (activity != null) {
                activity.setAlarm(item, flag);
            }
        }
    }

    /**
     * Carries no flag, because setContactRingtone takes only the ringtone info.
     */
    public static final class ContactsAction implements PermissionCallback {

        private final WeakReference<Mp3CutterRingdroidSelectActivity> activityRef;

        private final Mp3CutterRingdroidSelectActivity.RingtoneInfo item;

        private ContactsAction(Mp3CutterRingdroidSelectActivity activity, Mp3CutterRingdroidSelectActivity.RingtoneInfo item) {
            this.activityRef = new WeakReference<>(activity);
            this.item = item;
        }


        @Override
        public void onGranted() {
            // As in the other callbacks, a collected activity turns the grant into a no-op.
            Mp3CutterRingdroidSelectActivity activity = activityRef.get();

            if (activity != null) {
                activity.setContactRingtone(item);
            }
        }

    }


}
