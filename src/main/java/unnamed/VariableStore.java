/*
 * Saves and reads string values in a private SharedPreferences file named var_ plus the package
 * name, and hides every failure from the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class VariableStore {

    private Context context;
    public Activity activity;
    private static String TAG = "SFun";
    public SharedPreferences preferences;

    public VariableStore(Context c) {
        this.context = c;
        // The cast requires an Activity context; any other Context type throws ClassCastException
        // here.
        activity = (Activity) context;
    }

    public String getValue(String key) {
        try {
            preferences = context.getSharedPreferences("var_" + activity.getPackageName(), Context.MODE_PRIVATE);
            // A missing key and any exception both return the empty string.
            return preferences.getString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public void putValue(String name, String value) {
        try {
            preferences = context.getSharedPreferences("var_" + activity.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(name, value);
            // commit writes synchronously; its boolean result and any exception are dropped.
            editor.commit();
        } catch (Exception e) {
        }
    }
}
