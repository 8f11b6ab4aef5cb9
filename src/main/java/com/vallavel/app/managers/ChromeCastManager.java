/*
 * Sends radio playback to a cast device through the support MediaRouter and posts EventRadio play
 * and stop states on the shared bus. The selector limits discovery and callbacks to routes that
 * support remote playback. startRadioOnCast records the radio and a playing flag before it sends
 * ACTION_PLAY, and stopRadioOnCast or the route being unselected clears that flag and posts a
 * stop. isPlaying combines the flag with the live route state, and addCallback must be paired with
 * removeCallback.
 */
package com.vallavel.app.managers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.media.MediaControlIntent;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;

import com.vallavel.app.bus.EventRadio;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.domain.Radio;

/**
 * Plays radios on the selected cast route and posts their EventRadio states, since PlayerManager
 * posts none while casting.
 */
public class ChromeCastManager {

    private final MediaRouter mMediaRouter;
    private final MediaRouteSelector mMediaRouteSelector = new MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build();
    /**
     * Last radio started. It is kept after a stop, so stop events and getCurrentRadio still name
     * it, and it is null until the first start.
     */
    private Radio mCurrentRadio;
    /**
     * Set by a start and cleared by a stop or by losing the route. It guards the callback, so
     * losing the route posts a stop only when something was playing.
     */
    private boolean mIsPlaying;

    private final MediaRouter.Callback mCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
            // An unselected route with nothing playing posts nothing, so a stopRadioOnCast
            // followed by a disconnect yields a single stop event.
            if (mIsPlaying) {
                mIsPlaying = false;
                BusProvider.getBus().post(new EventRadio(mCurrentRadio, PlayerManager.STATE_STOP));
            }
        }
    };

    public ChromeCastManager(Context context) {
        mMediaRouter = MediaRouter.getInstance(context);
    }

    public MediaRouteSelector getMediaRouteSelector() {
        return mMediaRouteSelector;
    }

    public void addCallback() {
        // CALLBACK_FLAG_REQUEST_DISCOVERY makes the router actively scan for matching routes for
        // as long as the callback stays registered.
        mMediaRouter.addCallback(mMediaRouteSelector, mCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    }

    public void removeCallback() {
        mMediaRouter.removeCallback(mCallback);
    }

    /**
     * True while a cast route is selected.
     */
    public boolean isCasting() {
        // The default route is the phone itself, so any other selected route means a cast session.
        return !mMediaRouter.getSelectedRoute().isDefault();
    }

    /**
     * Plays the radio's stream on the selected route; does nothing while not casting.
     */
    public void startRadioOnCast(Radio radio) {
        if (isCasting()) {
            mCurrentRadio = radio;
            mIsPlaying = true;
            // The stream URL goes in the intent's data with a generic audio MIME type, and the
            // null callback leaves the request's result unread.
            mMediaRouter.getSelectedRoute().sendControlRequest(new Intent(MediaControlIntent.ACTION_PLAY)
                    .setDataAndType(Uri.parse(radio.getStreamUrl()), "audio/*"), null);
            BusProvider.getBus().post(new EventRadio(radio, PlayerManager.STATE_PLAY));
        }
    }

    public void stopRadioOnCast() {
        mIsPlaying = false;
        mMediaRouter.getSelectedRoute().sendControlRequest(new Intent(MediaControlIntent.ACTION_STOP), null);
        // Posts a stop even when nothing was playing; mCurrentRadio is then null if no radio was
        // ever started.
        BusProvider.getBus().post(new EventRadio(mCurrentRadio, PlayerManager.STATE_STOP));
    }

    public boolean isPlaying() {
        // Also checks the route, so a flag left set after casting ended still reads as not
        // playing.
        return isCasting() && mIsPlaying;
    }

    public boolean isPlaying(Radio radio) {
        // Matches by Radio.equals, and a null radio is never reported as playing.
        return isPlaying() && radio != null && radio.equals(mCurrentRadio);
    }

    public Radio getCurrentRadio() {
        return mCurrentRadio;
    }
}
