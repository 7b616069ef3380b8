package com.calnozo.dog.isix.view.style;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * Clock styles 2 to 5: date and time, kept current while attached; each style sets its own look
 * in the layout.
 */
public class ClockView1 extends TextClock {

    public ClockView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormat12Hour("yyyy-MM-dd\nhh:mm a");
        setFormat24Hour("yyyy-MM-dd\nHH:mm");
    }
}
