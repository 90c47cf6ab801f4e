/*
 * Stand-in for the SegmentedButton library's group (not served by any registry here): a row of
 * SegmentedButtons. A tap on a segment moves the position there and tells the listener; the app
 * moving it with setPosition does not.
 */
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private int position = 0;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            child.setOnClickListener(this::onSegmentClick);
            showPosition();
        }
    }

    private void onSegmentClick(View segment) {
        int tapped = indexOfChild(segment);
        if (tapped == position) {
            return;
        }
        setPosition(tapped, true);
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(tapped);
        }
    }

    /**
     * In this stub the animate flag is ignored and the chosen segment switches at once, while the
     * library slides its selection when animate is true.
     */
    public void setPosition(int position, boolean animate) {
        this.position = position;
        showPosition();
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }

    private void showPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SegmentedButton) {
                ((SegmentedButton) getChildAt(i)).setChosen(i == position);
            }
        }
    }
}
