/*
 * Static helpers that make an audio URI the default ringtone, notification or alarm sound, set the
 * matching flag on the media row, and show short messages or dialogs. Each set action comes in two
 * forms: one takes a RingtoneInfo whose uri string is parsed, the other takes a Uri directly. Both
 * forms write through RingtoneManager first and then call updateMediaFlag. showSettingsDialog
 * leads to openAppSettings, which opens the system page for this app.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.Toast;

import com.mp3.cutter.trimmer.music.ringtone.maker.R;
import com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid.Mp3CutterRingdroidSelectActivity;

public class RingtoneHelper {

    public static void showToast(Context context) {
        // Always shows the same alarm-success string, whichever default was changed.
        Toast.makeText(context,R.string.setasalarm_successful,Toast.LENGTH_LONG).show();
    }

    static void openAppSettings(Context context) {
        // The app-details action with a package: URI built from this app's package name opens this
        // app's own page in system settings.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void setRingtoneDefault(Context context, Mp3CutterRingdroidSelectActivity.RingtoneInfo info){
        // A null info, or a null uri string inside it, leaves the default untouched.
        if(info==null || info.uri==null)
            return;
        try {
            // Changing a system default needs write-settings access. If this call throws, the
            // error is printed and swallowed, and updateMediaFlag is skipped because it comes
            // after the throw.
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, Uri.parse(info.uri));
            RingtoneHelper.updateMediaFlag(context, "is_ringtone", Uri.parse(info.uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the given boolean column, such as is_ringtone, to true on the row at uri through the
     * content resolver. The null selection applies the update to whatever the uri addresses, and
     * any error is discarded, so callers never see a failure.
     */
    public static void updateMediaFlag(Context context, String key, Uri uri) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(key, true);
            context.getContentResolver().update(uri, contentValues, null, null);
        }
        catch (Exception e) {
        }
    }

    public static void setNotificationDefault(Context context, Mp3CutterRingdroidSelectActivity.RingtoneInfo info){
        if(info==null || info.uri==null)
            return;
        try {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, Uri.parse(info.uri));
            RingtoneHelper.updateMediaFlag(context, "is_notification", Uri.parse(info.uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the text of a string resource with a single OK button, which only dismisses the
     * dialog.
     */
    public static void showMessageDialog(Context context, int message) {
        new AlertDialog.Builder(context).setMessage(context.getText(message)).setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    dialogInterface.dismiss();

                } catch (Exception e) {
                    return;
                }
            }
        }).create().show();
    }

    public static void setAlarmDefault( Context context, Mp3CutterRingdroidSelectActivity.RingtoneInfo info){
        if(info==null || info.uri==null)
            return;
        try {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, Uri.parse(info.uri));
            RingtoneHelper.updateMediaFlag(context, "is_alarm", Uri.parse(info.uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showSettingsDialog(Context context, int message) {
        // The message is the given resource's text, a blank line, then the settings hint string.
        // OK dismisses the dialog and then opens the app settings page; Cancel only dismisses.
        new AlertDialog.Builder(context).setMessage(context.getText(message)+"\n\n"+context.getText(R.string.permission_settings_hint)).setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    dialogInterface.dismiss();
                    // Uses the context captured from the enclosing method to start the settings
                    // screen.
                    RingtoneHelper.openAppSettings(context);

                } catch (Exception e) {
                    return;
                }
            }
        }).setNegativeButton(android.R.string.cancel,new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    /**
     * Same steps as setRingtoneDefault but takes a ready Uri, so no string parsing happens; a null
     * uri returns at once.
     */
    public static void setRingtoneDefaultUri(Context context, Uri uri) {
        if(uri==null)
            return;
        try {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
            RingtoneHelper.updateMediaFlag(context, "is_ringtone",uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setNotificationDefaultUri(Context context, Uri uri) {
        if(uri==null)
            return;
        try {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri);
            RingtoneHelper.updateMediaFlag(context, "is_notification", uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setAlarmDefaultUri(Context context,Uri uri) {
        if(uri==null)
            return;
        try {
            // As with the other setters, the alarm default is written first, and the is_alarm flag
            // is set only if that write did not throw.
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri);
            RingtoneHelper.updateMediaFlag(context, "is_alarm", uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
