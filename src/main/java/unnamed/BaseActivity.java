package unnamed;

import android.app.Activity;

/**
 * The Activity base of the ringtone manager, the sound list and the contact screens.
 */
public class BaseActivity extends Activity {
}
