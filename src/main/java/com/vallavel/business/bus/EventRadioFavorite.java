package com.vallavel.business.bus;

import com.vallavel.domain.Radio;

/**
 * Posted when a radio is added to (state 0) or removed from (state 1) the favorites.
 */
public class EventRadioFavorite {

    private final Radio mRadio;

    /**
     * Per the class doc: 0 for added, 1 for removed.
     */
    private final int mState;

    public EventRadioFavorite(Radio radio, int state) {
        mRadio = radio;
        mState = state;
    }

    public Radio getRadio() {
        return mRadio;
    }

    public int getState() {
        return mState;
    }
}
