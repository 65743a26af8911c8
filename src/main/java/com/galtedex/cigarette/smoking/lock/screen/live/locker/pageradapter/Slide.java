package com.galtedex.cigarette.smoking.lock.screen.live.locker.pageradapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "slide to unlock" text of the clock slider.
 */
public class Slide extends TextView {

    /**
     * The two-argument constructor lets layout inflation build this view from XML.
     */
    public Slide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
