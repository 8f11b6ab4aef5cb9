/*
 * Adds only setScore, which passes the whole score on as the float rating, e.g. a score of 3
 * becomes a rating of 3.0.
 */
package com.vallavel.app.gui.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Indicator rating bar showing a whole score.
 */
public class CustomRatingBar extends RatingBar {

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(int score) {
        setRating(score);
    }
}
