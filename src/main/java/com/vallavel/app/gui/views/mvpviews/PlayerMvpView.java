/*
 * Playback states reported to a player view: loading, playing, paused and stopped.
 */
package com.vallavel.app.gui.views.mvpviews;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface PlayerMvpView extends MvpView {

    void onLoading(boolean loading);

    void onPlaying();

    void onPause();

    void onStop();
}
