/*
 * Drives the Splash and Second_Time_Activity screens under Robolectric by clicking their views and
 * then reading the started intents and toasts from the shadows. acceptTerms is the shared path: on
 * a first launch it ticks the checkbox and continues, follows the relaunch intent into a second
 * Splash, and returns what that Splash started. Network state is set through TestDevice before an
 * activity is built, so the screen sees it on creation or click. The later-launch tests wait in
 * real time and then idle the main looper so that main-thread work posted by then runs.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.mp3.cutter.trimmer.music.ringtone.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import device.TestDevice;
import unnamed.AdUtils;

/** First launch (terms) and later launch (Second_Time_Activity). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Accepts the terms on a first launch and returns what the relaunched Splash starts. */
    private static Intent acceptTerms() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ((CheckBox) splash.findViewById(R.id.terms_of_service_checkbox)).setChecked(true);
        splash.findViewById(R.id.continue_button).performClick();
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent relaunch = shadowOf(splash).getNextStartedActivity();
        assertEquals(Splash.class.getName(), relaunch.getComponent().getClassName());
        // The second Splash is built with the relaunch intent, so any extras the first instance
        // put on it reach the screen that picks the next activity.
        Splash later = Robolectric.buildActivity(Splash.class, relaunch).setup().get();
        return shadowOf(later).getNextStartedActivity();
    }

    @Test
    public void acceptingTheTermsGoesOnToSecondTimeActivity() {
        assertEquals(Second_Time_Activity.class.getName(), acceptTerms().getComponent().getClassName());
    }

    @Test
    public void continuingUntickedWarnsAndStays() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.continue_button).performClick();
        assertEquals("Please Accept terms of Service to Continue", ShadowToast.getTextOfLatestToast());
        // A null result means nothing was queued, so the unticked click started no activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void termsLinkOpensThePrivacyPageOnline() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.term_of_service_link).performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(AdUtils.privacyPolicyUrl, page.getDataString());
    }

    @Test
    public void termsLinkOfflineShowsTheConnectionToast() {
        // The network is dropped before the activity is built, so the link click finds no active
        // network.
        TestDevice.goOffline();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.term_of_service_link).performClick();
        assertEquals("Check Your Internet Connection And Try Again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchShowsTheLoadingDialogThenHome() throws InterruptedException {
        Intent second = acceptTerms();
        Second_Time_Activity activity = Robolectric.buildActivity(Second_Time_Activity.class, second).setup().get();
        // Before any wait, the dialog must be up and no activity started yet.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Waits 7.5 seconds of real time, then idles the main looper; the dialog is expected
        // closed and WelcomeActivity started only after both steps.
        Thread.sleep(7500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchOfflineOpensHomeAtOnceAndOnlyOnce() throws InterruptedException {
        TestDevice.goOffline();
        // Built without an intent, unlike the online test, which uses the intent from acceptTerms.
        Second_Time_Activity activity = Robolectric.buildActivity(Second_Time_Activity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(7500);
        shadowOf(Looper.getMainLooper()).idle();
        // After the same wait and idle, null shows that no second WelcomeActivity start followed
        // the one made during setup.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
