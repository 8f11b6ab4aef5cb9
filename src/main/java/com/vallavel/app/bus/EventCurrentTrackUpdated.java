/*
 * Immutable bus event that carries the CurrentTrack just updated, set once in the constructor.
 */
package com.vallavel.app.bus;

import com.vallavel.domain.CurrentTrack;

public class EventCurrentTrackUpdated {

    private final CurrentTrack mCurrentTrack;

    public EventCurrentTrackUpdated(CurrentTrack currentTrack) {
        mCurrentTrack = currentTrack;
    }

    public CurrentTrack getCurrentTrack() {
        return mCurrentTrack;
    }
}
