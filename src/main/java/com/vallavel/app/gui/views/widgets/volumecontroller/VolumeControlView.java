/*
 * Binds a seek bar to the music stream: it starts at the current volume, and dragging it sets that
 * volume. Changes from outside reach it through the static follow, which moves whichever instance
 * was attached last.
 */
package com.vallavel.app.gui.views.widgets.volumecontroller;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Shows and sets the music stream's volume.
 */
public class VolumeControlView extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    // The attached view, which follow() moves; SeekBar redraws itself from any thread.
    private static VolumeControlView sAttachedView;

    private final AudioManager mAudioManager;

    public VolumeControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Range and position are read once here, so one bar step is one device volume step.
        setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        setOnSeekBarChangeListener(this);
    }

    public static void follow(int volume) {
        if (sAttachedView != null) {
            sAttachedView.setProgress(volume);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sAttachedView = this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The identity check keeps a newer instance registered when an older one is detached after
        // it.
        if (sAttachedView == this) {
            sAttachedView = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by follow or by the constructor is not from the user, so it is not written
        // back to the stream.
        if (fromUser) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
