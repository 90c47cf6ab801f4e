/*
 * Stand-in for the SegmentedButton library's button (not served by any registry here): one
 * labelled segment of a SegmentedButtonGroup, drawn light on the bar when it is the chosen one.
 */
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SegmentedButton extends AppCompatTextView {
    /**
     * Fixed colors; the library takes them from layout attributes.
     */
    private static final int CHOSEN_BACKGROUND = Color.WHITE;
    private static final int IDLE_BACKGROUND = Color.parseColor("#FF5A7D");

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setChosen(false);
    }

    void setChosen(boolean chosen) {
        setSelected(chosen);
        setBackgroundColor(chosen ? CHOSEN_BACKGROUND : IDLE_BACKGROUND);
        setTextColor(chosen ? IDLE_BACKGROUND : CHOSEN_BACKGROUND);
    }
}
