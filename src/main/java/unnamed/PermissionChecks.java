package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionChecks {

    /**
     * True when every one of the permissions is held.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The SDK level the app targets, which decides whether permissions are asked at runtime.
     */
    public static int getSdkInt(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * True when a permission dialog returned results and all of them are grants.
     */
    public static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the system would show a rationale for any of the permissions, that is when the
     * user denied it without asking not to be asked again.
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
