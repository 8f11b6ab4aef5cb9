package com.vallavel.app.managers;

import android.support.annotation.Nullable;

import com.linitix.toolkit.rx.ObserverAdapter;
import com.linitix.toolkit.twig.Twig;
import com.vallavel.app.bus.EventCurrentTrackUpdated;
import com.vallavel.app.bus.EventRadio;
import com.vallavel.app.gui.presenters.AndroidSchedulerTransformer;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.business.net.ServerApi;
import com.vallavel.domain.CurrentTrack;
import com.vallavel.domain.Radio;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * Single shared instance that polls the server for the playing track and posts each result on the
 * bus.
 */
public class CurrentTrackManager {

    private static final String TAG = "CurrentTrackManager";

    private static CurrentTrackManager sSharedInstance;

    public static CurrentTrackManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new CurrentTrackManager();
        }
        return sSharedInstance;
    }

    private CurrentTrack mCurrentTrack;
    private Subscription mSubscription;

    private CurrentTrackManager() {
    }

    /**
     * Call this method to register this instance to Event Bus in order to be notified when Radio is played/stopped/pause etc...
     */
    public void init() {
        BusProvider.getBus().register(this);
    }

    /**
     * First fetch the current track, then launch polling if needed
     */
    public void fetchCurrentTrackAndStartPoll(Radio radio) {
        startPolling(radio, 0);
    }

    /**
     * Gets the latest current track received
     *
     * @return the latest CurrentTrack from server if there is one, NULL if not
     */
    @Nullable
    public CurrentTrack getCurrentTrack() {
        return mCurrentTrack;
    }

    /**
     * Produces current track
     *
     * @return {@link EventCurrentTrackUpdated}
     */
    @Produce
    public EventCurrentTrackUpdated onProduceEventCurrentTrackUpdated() {
        // Late subscribers get the latest known track at once, which may be null.
        return new EventCurrentTrackUpdated(mCurrentTrack);
    }


    @Subscribe
    public void onEventRadio(EventRadio event) {
        // Only play keeps polling; pause, stop and any unknown state cancel it.
        switch (event.getState()) {
            case PlayerManager.STATE_PLAY:
                fetchCurrentTrackAndStartPoll(event.getCurrentRadio());
                break;
            case PlayerManager.STATE_PAUSE:
            case PlayerManager.STATE_STOP:
            default:
                stopPolling();
                break;
        }
    }

    /**
     * Fetches the current track now or after the given delay, then schedules the next fetch.
     */
    private void startPolling(Radio radio, long refreshInSeconds) {
        Twig.i(TAG, " : refreshing " + radio.getName() + " in " + refreshInSeconds + " seconds");
        // Cancels any previous poll before the new one replaces mSubscription.
        stopPolling();
        Observable<CurrentTrack> obs;
        // A delay of 5 seconds or less means fetch once right away; a longer delay waits on an
        // interval timer before each fetch.
        if (refreshInSeconds <= 5) {
            obs = ServerApi.getInstance().fetchCurrentTrack(radio.getUid()).compose(new AndroidSchedulerTransformer<>());
        } else {
            // Fetch errors during the timed poll are swallowed so the stream stays alive; the
            // chain restarts from onNext anyway.
            obs = Observable.interval(refreshInSeconds, TimeUnit.SECONDS)
                    .flatMap(tick -> ServerApi.getInstance().fetchCurrentTrack(radio.getUid())
                            .onErrorResumeNext(throwable -> Observable.empty()))
                    .compose(new AndroidSchedulerTransformer<>());
        }
        mSubscription = obs.subscribe(new ObserverAdapter<CurrentTrack>() {

            @Override
            public void onNext(CurrentTrack currentTrack) {
                super.onNext(currentTrack);
                if (currentTrack != null && currentTrack.getTrack() != null) {
                    long newRefresh = 15;
                    // A callback delay of 30000 ms gives 30 seconds, so the next refresh is 40
                    // seconds.
                    long refreshSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTrack.getTrack().getCallbackDelayMillis());
                    // Delays of 15 seconds or less fall back to a fixed 15 second refresh.
                    if (refreshSeconds > 15) {
                        newRefresh = 10 + refreshSeconds;
                    }
                    mCurrentTrack = currentTrack;
                    BusProvider.getBus().post(new EventCurrentTrackUpdated(currentTrack));
                    // Each received track replaces the current subscription with a new one, so
                    // only one poll is ever active.
                    startPolling(radio, newRefresh);
                    Twig.i(TAG, "Refreshed track " + currentTrack.getTrack().getTitle() + " in " + newRefresh + " secs");
                } else {
                    // A missing track posts a null update and schedules nothing further, which
                    // ends polling for this radio.
                    BusProvider.getBus().post(new EventCurrentTrackUpdated(null));
                }
            }
        });
    }

    private void stopPolling() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
