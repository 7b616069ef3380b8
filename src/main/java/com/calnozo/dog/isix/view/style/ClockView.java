package com.calnozo.dog.isix.view.style;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * Clock style 1: the time with seconds, kept current while attached.
 */
public class ClockView extends TextClock {

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormat12Hour("hh:mm:ss a");
        setFormat24Hour("HH:mm:ss");
    }
}
