/*
 * Wraps a ViewGroup in a Runnable that clears all its child views when run. Callers obtain one
 * only through create, which goes through the private factory and constructor.
 */
package com.vallavel.app.utils;

import android.view.ViewGroup;

final class RemoveAllViewsRunnable implements Runnable {

    private final ViewGroup mViewGroup;

    private RemoveAllViewsRunnable(ViewGroup viewGroup) {
        mViewGroup = viewGroup;
    }

    private static Runnable get(ViewGroup viewGroup) {
        return new RemoveAllViewsRunnable(viewGroup);
    }

    @Override
    public void run() {
        // Touches views, so it must run on the UI thread.
        mViewGroup.removeAllViews();
    }

    public static Runnable create(ViewGroup viewGroup) {
        return RemoveAllViewsRunnable.get(viewGroup);
    }

}
