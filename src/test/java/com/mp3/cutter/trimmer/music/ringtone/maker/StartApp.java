package com.mp3.cutter.trimmer.music.ringtone.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import device.DeviceProvider;

/**
 * Starts the app in its host, Robolectric: registers the device stand-in, launches the
 * manifest's launcher activity, then starts each activity the current one starts, and prints
 * every screen it reaches. Run it with the README's start command; the test command skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        DeviceProvider.install();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = nextStarted(activity);
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        }
    }

    /** Idles the main looper and waits out the app's own delays until the screen starts another. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int waited = 0; waited < 10000; waited += 250) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(250);
        }
        return null;
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
