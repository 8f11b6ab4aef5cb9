package com.vallavel.app.gui.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vallavel.app.R;

/**
 * Error message asking for a tap to retry.
 */
public class ErrorView extends FrameLayout {

    /**
     * There is only this XML-style constructor. The content is rad_view_error, inflated into this
     * frame.
     */
    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.rad_view_error, this);
    }
}
