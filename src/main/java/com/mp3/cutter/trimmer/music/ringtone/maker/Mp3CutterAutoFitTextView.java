package com.mp3.cutter.trimmer.music.ringtone.maker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view that shows a contact's ringtone title in the contact ringtone list.
 */
public class Mp3CutterAutoFitTextView extends TextView {

    public Mp3CutterAutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
