/*
 * Mirrors PlayerPresenter's state for one radio on a button. setRadio picks play or pause from
 * isPlaying, and the presenter's callbacks then swap the icon and the text. onPause draws the same
 * as onStop, so the button only tells playing from not playing.
 */
package com.vallavel.app.gui.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.vallavel.app.R;
import com.vallavel.app.gui.presenters.PlayerPresenter;
import com.vallavel.app.gui.views.mvpviews.PlayerMvpView;
import com.vallavel.domain.Radio;

/**
 * Play/pause control for one radio; its presenter is attached while the view is attached.
 */
public class PlayerButtonView extends Button implements PlayerMvpView, View.OnClickListener {

    /**
     * One presenter per button, kept for the button's whole life and attached again each time the
     * button is attached.
     */
    private final PlayerPresenter mPresenter = new PlayerPresenter(null);
    private Radio mRadio;

    public PlayerButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // Shows the play state until setRadio or a presenter callback says otherwise.
        onStop();
    }

    public void setRadio(Radio radio) {
        mRadio = radio;
        mPresenter.setRadio(radio);
        if (mPresenter.isPlaying(radio)) {
            onPlaying();
        } else {
            onStop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        mPresenter.detachView(false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        // When nothing is playing and no radio has been set yet, a click does nothing.
        if (mPresenter.isPlaying(mRadio)) {
            mPresenter.pause();
        } else if (mRadio != null) {
            mPresenter.play(mRadio);
        }
    }

    @Override
    public void onLoading(boolean loading) {
        // The button is disabled while loading. A later onPlaying or onStop re-enables it through
        // show, while onLoading(false) alone re-enables it but leaves the loading text.
        setEnabled(!loading);
        if (loading) {
            setText(R.string.rad_loading);
        }
    }

    @Override
    public void onPlaying() {
        show(R.drawable.rad_ic_pause_24dp, R.string.rad_pause);
    }

    @Override
    public void onPause() {
        onStop();
    }

    @Override
    public void onStop() {
        show(R.drawable.rad_ic_play_arrow_24dp, R.string.rad_play);
    }

    private void show(int iconRes, int textRes) {
        setEnabled(true);
        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        setText(textRes);
    }
}
