/*
 * Stand-in for the Android design support library's Snackbar, which is served only as an AAR.
 * It shows its text for the given length; only the members the app calls.
 */
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

public class Snackbar {

    public static final int LENGTH_LONG = 0;

    private final Toast toast;

    private Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(Toast.makeText(view.getContext(), text,
                duration == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }
}
