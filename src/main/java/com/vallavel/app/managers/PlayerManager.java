/*
 * Wraps a RadioManager stream player as a process-wide singleton, tracking the current radio and
 * whether the last stop was a pause. Play, pause and stop manage audio focus and save the last
 * played radio with Hawk. The player's started and stopped callbacks become EventRadio posts on
 * the bus unless casting; NotificationManager and CurrentTrackManager react to these posts. init
 * must be called before play, pause, stop or unlockService, because they use the player and audio
 * manager it creates.
 */
package com.vallavel.app.managers;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import co.mobiwise.library.RadioListener;
import co.mobiwise.library.RadioManager;

import com.linitix.toolkit.twig.Twig;
import com.linitix.toolkit.ui.AppContext;
import com.orhanobut.hawk.Hawk;
import com.vallavel.app.RadioApp;
import com.vallavel.app.bus.EventActivityLifecycle;
import com.vallavel.app.bus.EventRadio;
import com.vallavel.app.receivers.SettingsContentObserver;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.domain.Radio;
import com.squareup.otto.Subscribe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Play, stop and pause player
 */
public class PlayerManager implements RadioListener {

    //region CONST

    public static final int STATE_PAUSE = 0;
    /**
     * These int values travel in EventRadio and are the cases subscribers switch on.
     */
    public static final int STATE_PLAY = 1;
    public static final int STATE_STOP = 2;

    /**
     * Source retention means the annotation serves only lint checks and has no effect at runtime.
     */
    @IntDef({STATE_PAUSE, STATE_PLAY, STATE_STOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerState {
    }
    //endregion

    // region Instance fields & methods
    private static PlayerManager sSharedInstance;

    /**
     * Get an instance of {@link PlayerManager}.
     *
     * @return an instance
     */
    public static PlayerManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new PlayerManager();
        }
        return sSharedInstance;
    }

    private RadioManager mRadioManager;
    private Radio mCurrentRadio;
    /**
     * Pause and stop both stop the stream, so this flag is the only thing that lets onRadioStopped
     * report STATE_PAUSE instead of STATE_STOP.
     */
    private boolean mIsPause;
    private AudioManager mAudioManager;

    private SettingsContentObserver mSettingsContentObserver;

    // endregion

    // region Constructors
    private PlayerManager() {
    }
    // endregion

    // region Helpers
    public void init() {
        mRadioManager = RadioManager.with(AppContext.get());
        mRadioManager.enableNotification(false);
        mRadioManager.setLogging(false);
        // The listener is registered before connect, so it is in place for any callbacks the
        // connection produces.
        registerListener();
        mRadioManager.connect();
        mSettingsContentObserver = new SettingsContentObserver(AppContext.get(), null);
        BusProvider.getBus().register(this);
        // Restores the saved radio so getCurrentRadio can return a value after a restart before
        // anything plays; it is null if the last session ended with stopRadio.
        mCurrentRadio = getLastPlayedRadio();
        if(mCurrentRadio != null)
            Twig.e("PlayerManager" , "mCurrentRaduio : " + mCurrentRadio.getName());
        mAudioManager = (AudioManager)AppContext.get().getSystemService(Context.AUDIO_SERVICE);
    }

    public RadioManager getPlayer() {
        return mRadioManager;
    }

    /**
     * Register this manager as listener for playing, stopping and pause events
     */
    public void registerListener() {
        mRadioManager.registerListener(this);
    }

    /**
     * Play the radio, also on the cast device if one is used
     * @param radio The radio to play
     */
    public void playRadio(@NonNull Radio radio) {
        requestAudioFocus();
        mIsPause = false;
        mCurrentRadio = radio;
        mRadioManager.startRadio(radio.getStreamUrl());
        // Saved so that the next init can restore it.
        updateLastPlayedRadio(radio);
        Log.e("PlayerManager","playRadio "+radio.getName());
        // If a cast is playing, stream the radio to cast device
        ((RadioApp) AppContext.get().getApplicationContext()).getChromeCastManager().startRadioOnCast(radio);
    }

    public void unlockService() {
        mRadioManager.unlockService();
    }

    private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Only a permanent focus loss pauses playback; transient loss and ducking requests are
            // ignored.
            if(focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if(isPlaying()) {
                    pause();
                }
            }
        }
    };

    private void requestAudioFocus() {
        mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

    }

    /**
     * Stop the radio
     */
    public void stopRadio() {
        mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        // When already paused, the stream is already stopped, so STOP is posted here directly to
        // move subscribers out of the paused state.
        if (mIsPause) {
            BusProvider.getBus().post(new EventRadio(mCurrentRadio, STATE_STOP));
        }
        // The flag is reset before stopRadio, so the stop callback reports STATE_STOP rather than
        // STATE_PAUSE.
        mIsPause = false;
        mRadioManager.stopRadio();
        // Clears the saved radio, so the next init restores none.
        updateLastPlayedRadio(null);
    }


    /**
     * Pause the radio
     */
    public void pause() {
        mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        // Calling pause a second time while paused is turned into a STOP event.
        if (mIsPause) {
            BusProvider.getBus().post(new EventRadio(mCurrentRadio, STATE_STOP));
        }
        // Set before stopRadio so the stop callback reports STATE_PAUSE; unlike stopRadio, the
        // saved radio is kept.
        mIsPause = true;
        mRadioManager.stopRadio();
    }

    /**
     * Check if radio is playing
     */
    public boolean isPlaying(Radio radio) {
        // Matches by stream URL, so two Radio objects with the same URL count as the same radio.
        return isPlaying() && radio != null &&
                mRadioManager.getCurrentStreamUrl().equals(radio.getStreamUrl());
    }

    public boolean isPlaying() {
        // Returns false before init, when the player is still null.
        return mRadioManager != null && mRadioManager.isPlaying();
    }


    /**
     * Store the last played radio
     */
    private void updateLastPlayedRadio(Radio radio) {
        // Storing null on stop overwrites the saved radio under the same key.
        Hawk.put("last_played_radio", radio);
    }

    @Nullable
    public Radio getLastPlayedRadio() {
        return Hawk.get("last_played_radio", null);
    }
    // endregion

    // region Accessors
    @Nullable
    public Radio getCurrentRadio() {
        return mCurrentRadio;
    }
    //endregion

    //region Radio listener
    @Override
    public void onRadioConnected() {
    }

    @Override
    public void onRadioStarted() {
        // While casting, local player callbacks post nothing, so the local stream cannot override
        // the cast session's state on the bus.
        if (!((RadioApp) AppContext.get().getApplicationContext()).getChromeCastManager().isCasting()) {
            BusProvider.getBus().post(new EventRadio(mCurrentRadio, STATE_PLAY));
        }
    }

    @Override
    public void onRadioStopped() {
        if (!((RadioApp) AppContext.get().getApplicationContext()).getChromeCastManager().isCasting()) {
            BusProvider.getBus().post(new EventRadio(mCurrentRadio, mIsPause ? STATE_PAUSE : STATE_STOP));
        }
    }

    @Override
    public void onMetaDataReceived(String key, String value) {
    }

    @Subscribe
    public void onEventActivityLifecycle(EventActivityLifecycle event) {
        // Event code 1 registers the settings observer for all system settings URIs, including
        // descendants; any other code unregisters it.
        if(event.getEvent() == 1) {
            AppContext.get().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mSettingsContentObserver);
        } else {
            AppContext.get().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
        }
    }

    //endregion
}
