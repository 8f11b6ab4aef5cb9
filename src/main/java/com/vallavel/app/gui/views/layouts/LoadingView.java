package com.vallavel.app.gui.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.vallavel.app.R;

public class LoadingView extends LinearLayout {

    /**
     * Stacks the rad_view_loading content vertically, centred in the available space.
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.rad_view_loading, this);
    }
}
