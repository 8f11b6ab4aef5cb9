package com.vallavel.app.bus;

/**
 * Posted by the screens: 1 when one is resumed, 0 when it is paused.
 */
public class EventActivityLifecycle {

    private final int mEvent;

    /**
     * SingleFragmentActivity posts 1 in onResume and 0 in onPause.
     */
    public EventActivityLifecycle(int event) {
        mEvent = event;
    }

    public int getEvent() {
        return mEvent;
    }
}
