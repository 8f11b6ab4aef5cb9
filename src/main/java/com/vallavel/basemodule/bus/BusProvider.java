/*
 * Lazily creates the app's single Otto bus. Its post hands events from background threads to the
 * main looper, so subscribers run on the main thread.
 */
package com.vallavel.basemodule.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Holds the app's one bus; events posted off the main thread are delivered on it.
 */
public final class BusProvider {

    private static Bus sBus;

    private BusProvider() {
    }

    public static Bus getBus() {
        if (sBus == null) {
            sBus = new MainThreadBus();
        }
        return sBus;
    }

    private static class MainThreadBus extends Bus {

        private final Handler mHandler = new Handler(Looper.getMainLooper());

        MainThreadBus() {
            // ThreadEnforcer.ANY lets post be called from any thread, because the override does
            // the switch to the main thread itself.
            super(ThreadEnforcer.ANY);
        }

        @Override
        public void post(Object event) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                // Queued on the main looper, so a background post is delivered some time after
                // post returns.
                mHandler.post(() -> super.post(event));
            }
        }
    }
}
