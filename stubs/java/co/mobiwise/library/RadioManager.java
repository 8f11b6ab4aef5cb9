// Replaces co.mobiwise.library.RadioManager (the radio player library, not served): plays a stream
// with android.media.MediaPlayer and tells its listeners when it starts and stops.
package co.mobiwise.library;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RadioManager {

    private static final String TAG = "RadioManager";

    private static RadioManager sInstance;

    private final List<RadioListener> mListeners = new ArrayList<>();
    private MediaPlayer mPlayer;
    private String mStreamUrl;
    private boolean mLogging;

    private RadioManager() {
    }

    public static RadioManager with(Context context) {
        if (sInstance == null) {
            sInstance = new RadioManager();
        }
        return sInstance;
    }

    // This replacement has no notification of its own: the app builds one.
    public void enableNotification(boolean enable) {
    }

    public void setLogging(boolean logging) {
        mLogging = logging;
    }

    public void registerListener(RadioListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void connect() {
        for (RadioListener listener : new ArrayList<>(mListeners)) {
            // Listeners hear onRadioConnected at once, inside this call, not after a service binds
            // as in the library.
            listener.onRadioConnected();
        }
    }

    // The player runs in the app's process, so there is no service to unlock.
    public void unlockService() {
    }

    public void startRadio(String streamUrl) {
        release();
        mStreamUrl = streamUrl;
        log("start " + streamUrl);
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Only start and stop reach listeners: unlike the library, which passes on stream
        // metadata, nothing here calls onMetaDataReceived.
        player.setOnPreparedListener(mp -> {
            if (mp == mPlayer) {
                mp.start();
                for (RadioListener listener : new ArrayList<>(mListeners)) {
                    listener.onRadioStarted();
                }
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            log("error " + what + "/" + extra);
            stopRadio();
            return true;
        });
        try {
            player.setDataSource(streamUrl);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            log("cannot play " + streamUrl + ": " + e);
            stopRadio();
        }
    }

    public void stopRadio() {
        log("stop");
        boolean wasPlaying = mPlayer != null;
        release();
        mStreamUrl = null;
        if (!wasPlaying) {
            return;
        }
        for (RadioListener listener : new ArrayList<>(mListeners)) {
            listener.onRadioStopped();
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public String getCurrentStreamUrl() {
        return mStreamUrl;
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void log(String msg) {
        if (mLogging) {
            Log.d(TAG, msg);
        }
    }
}
