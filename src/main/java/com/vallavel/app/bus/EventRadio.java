/*
 * Immutable bus event that pairs a Radio with a player state, both fixed at construction.
 */
package com.vallavel.app.bus;

import com.vallavel.domain.Radio;

/**
 * State (PlayerManager.STATE_*) of the radio being played.
 */
public class EventRadio {

    /**
     * Stored as the sender passes it, without a null check.
     */
    private final Radio mCurrentRadio;
    private final int mState;

    public EventRadio(Radio currentRadio, int state) {
        mCurrentRadio = currentRadio;
        mState = state;
    }

    public Radio getCurrentRadio() {
        return mCurrentRadio;
    }

    public int getState() {
        return mState;
    }
}
