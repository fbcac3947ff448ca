/*
 * Guards the edit screen's three set actions behind write-settings access. Each set method either
 * calls the matching activity method at once, or stores a callback holding the Uri and message in
 * a static slot. In the second case it opens the system write-settings page with code 3
 * (ringtone), 4 (notification) or 5 (alarm). handleActivityResult, given that code, runs the
 * stored callback if access is now present, otherwise calls showMessage, and then empties the
 * slot.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.mp3.cutter.trimmer.music.ringtone.maker.ringcutterdemo.Mp3CutterRingEditActivity;

import java.lang.ref.WeakReference;

public final class RingtoneWriteSettings {

    /**
     * Three identical single-permission arrays: A pairs with the ringtone path and code 3, B with
     * notification and code 4, C with alarm and code 5.
     */
    private static final String[] writeSettingsPermissionA =  {"android.permission.WRITE_SETTINGS"};

    private static final String[] writeSettingsPermissionB =  {"android.permission.WRITE_SETTINGS"};

    private static final String[] writeSettingsPermissionC =  {"android.permission.WRITE_SETTINGS"};

    /**
     * Static slots, one per action, each holding at most one waiting request; a newer request of
     * the same kind overwrites the older one.
     */
    private static PermissionCallback pendingRingtoneAction;

    private static PermissionCallback pendingNotificationAction;

    private static PermissionCallback pendingAlarmAction;

    /**
     * Takes the request code returned from the write-settings screen. Codes 3, 4 and 5 match those
     * sent by the three set methods below, and any other code is ignored.
     */
    public static void handleActivityResult(Mp3CutterRingEditActivity activity, int requestCode) {
        switch (requestCode) {
            case 3:
                // Either test passing counts as granted, since Settings.System.canWrite reports
                // the toggle the user may just have changed. An empty slot means no request was
                // waiting, and nothing runs.
                if (PermissionChecks.hasPermissions(activity,writeSettingsPermissionA) || Settings.System.canWrite(activity)) {
                    if (pendingRingtoneAction != null) {
                        pendingRingtoneAction.onGranted();
                    }
                }
                else {
                    // Unlike RingtoneSelectPermissions, a denial here has no rationale path.
                    activity.showMessage();
                }
                // Cleared on every outcome, so a later result cannot replay a stale request.
                pendingRingtoneAction = null;
                break;
            case 4:
                if (PermissionChecks.hasPermissions(activity,writeSettingsPermissionB) || Settings.System.canWrite(activity)) {
                    if (pendingNotificationAction != null) {
                        pendingNotificationAction.onGranted();
                    }
                }
                else {
                    activity.showMessage();
                }
                pendingNotificationAction = null;
                break;
            case 5:
                if (PermissionChecks.hasPermissions(activity,writeSettingsPermissionC) || Settings.System.canWrite(activity)) {
                    if (pendingAlarmAction != null) {
                        pendingAlarmAction.onGranted();
                    }
                }
                else {
                    activity.showMessage();
                }
                pendingAlarmAction = null;
                break;
        }
    }

    /**
     * message is passed unchanged to setRingtone, either now or later from the stored callback
     * once access is granted.
     */
    public static void setRingtoneWithPermission(Mp3CutterRingEditActivity activity, Uri uri, int message) {
        if (!PermissionChecks.hasPermissions(activity,RingtoneWriteSettings.writeSettingsPermissionA) && !Settings.System.canWrite(activity)) {
            pendingRingtoneAction = new RingtoneSettingsAction(activity, uri, message);
            // The package: URI points the system page at this app. Its result comes back as code
            // 3, which handleActivityResult matches to pendingRingtoneAction.
            activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + activity.getPackageName())), 3);
            return;
        }
        activity.setRingtone(uri, message);
    }

    public static void setNotificationWithPermission(Mp3CutterRingEditActivity activity, Uri uri, int message) {
        if (!PermissionChecks.hasPermissions(activity, RingtoneWriteSettings.writeSettingsPermissionB) && !Settings.System.canWrite(activity)) {
            pendingNotificationAction = new NotificationSettingsAction(activity, uri, message);
            // Returns as code 4, which resumes pendingNotificationAction.
            activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + activity.getPackageName())), 4);
            return;
        }
        activity.setNotification(uri, message);
    }

    public static void setAlarmWithPermission(Mp3CutterRingEditActivity activity, Uri uri, int message) {
        if (!PermissionChecks.hasPermissions(activity,RingtoneWriteSettings.writeSettingsPermissionC) && !Settings.System.canWrite(activity)) {
            pendingAlarmAction = new AlarmSettingsAction(activity, uri, message);
            // Returns as code 5, which resumes pendingAlarmAction.
            activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + activity.getPackageName())), 5);
            return;
        }
        activity.setAlarm(uri, message);
    }

    /**
     * Keeps the Uri and message so the alarm call can be made again after the settings screen
     * returns.
     */
    static final class AlarmSettingsAction implements PermissionCallback {

        /**
         * Held weakly so the static slot does not keep the edit activity alive after it is gone.
         */
        private final WeakReference<Mp3CutterRingEditActivity> activityRef;

        private final Uri uri;

        private final int message;

        private AlarmSettingsAction(Mp3CutterRingEditActivity activity, Uri uri, int message) {
            this.activityRef = new WeakReference<>(activity);
            this.uri = uri;
            this.message = message;
        }

        @Override
        public void onGranted() {
            // If the activity has been collected, the stored call is skipped.
            Mp3CutterRingEditActivity activity = activityRef.get();

            if (activity != null) {
                activity.setAlarm(uri, message);
            }
        }
    }
    /**
     * Notification counterpart, which calls setNotification again with the stored values.
     */
    static final class NotificationSettingsAction implements PermissionCallback {

        private final WeakReference<Mp3CutterRingEditActivity> activityRef;

        private final Uri uri;

        private final int message;

        private NotificationSettingsAction(Mp3CutterRingEditActivity activity, Uri uri, int message) {
            this.activityRef = new WeakReference<>(activity);
            this.uri = uri;
            this.message = message;
        }

        @Override
        public void onGranted() {
            Mp3CutterRingEditActivity activity = activityRef.get();

            if (activity != null) {
                activity.setNotification(uri, message);
            }
        }
    }

    /**
     * Ringtone counterpart, which calls setRingtone again with the stored values.
     */
    static final class RingtoneSettingsAction implements PermissionCallback {

        private final WeakReference<Mp3CutterRingEditActivity> activityRef;

        private final Uri uri;

        private final int message;

        private RingtoneSettingsAction(Mp3CutterRingEditActivity activity, Uri uri, int message) {
            this.activityRef = new WeakReference<>(activity);
            this.uri = uri;
            this.message = message;
        }

        @Override
        public void onGranted() {
            Mp3CutterRingEditActivity activity = activityRef.get();

            if (activity != null) {
                activity.setRingtone(uri, message);
            }
        }
    }


}
