/*
 * Fetches a radio's last tracks and its current track together, then shows the list with the
 * on-air row selected. setRadio zips both requests, so nothing is shown until both have answered,
 * and an error in either one leaves the list unchanged. The current track is then passed on to an
 * optional listener. The request is cancelled when the view leaves the window.
 */
package com.vallavel.app.gui.views.layouts;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Pair;

import com.linitix.toolkit.rx.ObserverAdapter;
import com.vallavel.app.gui.adapters.TrackListAdapter;
import com.vallavel.app.gui.presenters.AndroidSchedulerTransformer;
import com.vallavel.business.managers.RadioManager;
import com.vallavel.domain.CurrentTrack;
import com.vallavel.domain.Radio;
import com.vallavel.domain.Track;

import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;

/**
 * Last tracks of a radio, the one on air marked.
 */
public class TrackListView extends RecyclerView {

    /**
     * Created with the view and installed in the constructor; setRadio and the click listener
     * setter both work through it.
     */
    private final TrackListAdapter mAdapter = new TrackListAdapter();
    private OnCurrentTrackFetchListener mOnCurrentTrackFetchListener;
    /**
     * Kept so that onDetachedFromWindow can cancel the fetch.
     */
    private Subscription mSubscription;

    public TrackListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
    }

    public void setRadio(Radio radio) {
        RadioManager radioManager = RadioManager.getInstance();
        mSubscription = Observable.zip(radioManager.fetchLastTrackList(radio.getUid()),
                radioManager.fetchCurrentTrack(radio.getUid()), Pair::create)
                .compose(new AndroidSchedulerTransformer<>())
                .subscribe(new ObserverAdapter<Pair<List<Track>, CurrentTrack>>() {
                    @Override
                    public void onNext(Pair<List<Track>, CurrentTrack> result) {
                        // A null current track leaves no row selected and skips the listener.
                        Track current = result.second.getTrack();
                        // The on-air track is the first of the list with the current track's title and artist.
                        int onAir = -1;
                        // The loop stops once onAir is set, so matches at rows 2 and 5 give 2; no
                        // match or an empty list leaves -1, which is passed to the adapter as it
                        // is.
                        for (int i = 0; current != null && i < result.first.size() && onAir < 0; i++) {
                            if (Objects.equals(result.first.get(i).getTitleArtist(), current.getTitleArtist())) {
                                onAir = i;
                            }
                        }
                        mAdapter.setSelectedItemPos(onAir);
                        mAdapter.setData(result.first);
                        // The listener hears only of a non-null current track, and only after the
                        // adapter has the new list.
                        if (current != null && mOnCurrentTrackFetchListener != null) {
                            mOnCurrentTrackFetchListener.onCurrentTrackFetch(current);
                        }
                    }
                });
    }

    public void setOnTrackClickListener(TrackListAdapter.OnActionListener listener) {
        mAdapter.setOnActionListener(listener);
    }

    public void setOnCurrentTrackFetchListener(OnCurrentTrackFetchListener listener) {
        mOnCurrentTrackFetchListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Null if setRadio never ran; otherwise cancelling keeps a pending result from reaching
        // the adapter after detach.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    public interface OnCurrentTrackFetchListener {
        void onCurrentTrackFetch(Track track);
    }
}
