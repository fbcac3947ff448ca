/*
 * Puts a terms-of-service screen in front of the first launch and sends later launches on to
 * Second_Time_Activity. isFirstLaunch reads a RanBefore flag from this activity's private
 * preferences. While the flag is unset, the terms layout appears, and the continue button proceeds
 * only once the checkbox is ticked, saving the flag before leaving. The preferences field is
 * assigned inside isFirstLaunch, so that call must come before the continue button reads it.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mp3.cutter.trimmer.music.ringtone.maker.R;

import unnamed.AdUtils;
import unnamed.VariableStore;

public class Splash extends Activity {


    private CheckBox termsCheckBox;
    private TextView termsLink;
    private LinearLayout snackbarContainer;
    private Snackbar snackbar;
    private ImageView continueButton;
    private VariableStore preferenceHelper;
    private SharedPreferences preferences;

    /**
     * Also writes "first" into VariableStore on every call; the continue button later reads that
     * key to choose where to go.
     */
    private boolean isFirstLaunch() {
        // getPreferences gives a file private to this activity, so only Splash sees the RanBefore
        // flag.
        preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBefore", false);
        preferenceHelper.putValue("first", "first");
        return !ranBefore;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        preferenceHelper = new VariableStore(this);
        if (isFirstLaunch()) {
            setContentView(R.layout.activity_splash);
            termsLink=findViewById(R.id.term_of_service_link);
            snackbarContainer=findViewById(R.id.splash_activity_layout_coordinator_snackbar_container);
            termsCheckBox=findViewById(R.id.terms_of_service_checkbox);
            termsLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The privacy policy opens in a viewer only when online; otherwise a toast
                    // asks the user to reconnect.
                    if(AdUtils.isNetworkAvailable(Splash.this))
                    {Uri uri = Uri.parse(AdUtils.privacyPolicyUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else
                        Toast.makeText(Splash.this, "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                }
            });
            continueButton=findViewById(R.id.continue_button);
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(termsCheckBox.isChecked())
                    { SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("RanBefore", true);
                        // commit writes synchronously, so the flag is stored before the next
                        // activity starts and reads it.
                        editor.commit();
                        Intent splash;
                        // If the stored value reads back as "first", Splash restarts and, now
                        // finding RanBefore true, goes on to Second_Time_Activity; any other value
                        // goes there directly.
                        if (preferenceHelper.getValue("first").equals("first")) {
                            splash = new Intent(getApplicationContext(), Splash.class);
                        } else {
                            splash = new Intent(getApplicationContext(), Second_Time_Activity.class);
                        }
                        startActivity(splash);
                        finish();
                    }
                    else {     snackbar= Snackbar.make(snackbarContainer,"Please Accept terms of Service to Continue", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            });

        } else {
            // Returning users skip the terms screen, and no layout is set for this activity.
            startActivity(new Intent(this, Second_Time_Activity.class));
        }
    }
}
