/*
 * Follows the system music volume: each settings change re-reads STREAM_MUSIC, and only a real
 * change of level is passed to VolumeControlView.follow.
 */
package com.vallavel.app.receivers;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.vallavel.app.gui.views.widgets.volumecontroller.VolumeControlView;

/**
 * Watches the system settings; a change of the music volume moves the volume control.
 */
public class SettingsContentObserver extends ContentObserver {

    private final AudioManager mAudioManager;
    /**
     * Last seen music volume. It is seeded in the constructor, so the first change is compared
     * with the starting level.
     */
    private int mVolume;

    public SettingsContentObserver(Context context, Handler handler) {
        super(handler);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onChange(boolean selfChange) {
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Changes to unrelated settings also call onChange and are filtered here; for example, 7
        // to 7 does nothing and 7 to 8 calls follow(8).
        if (volume != mVolume) {
            mVolume = volume;
            VolumeControlView.follow(volume);
        }
    }
}
