// Stands in for mediarouter-v7's MediaRouter: no cast device is found; a test or run adds one with addRoute.
package android.support.v7.media;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class MediaRouter {

    public static final int CALLBACK_FLAG_REQUEST_DISCOVERY = 4;

    private static MediaRouter sInstance;

    private final List<RouteInfo> mRoutes = new ArrayList<>();
    private final List<Callback> mCallbacks = new ArrayList<>();
    private RouteInfo mSelectedRoute = addRoute("Phone");

    public static MediaRouter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MediaRouter();
        }
        return sInstance;
    }

    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
        // Selector and flags are ignored: unlike mediarouter, no route discovery starts, and each
        // callback gets every event.
        mCallbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    public List<RouteInfo> getRoutes() {
        return mRoutes;
    }

    public RouteInfo getDefaultRoute() {
        return mRoutes.get(0);
    }

    public RouteInfo getSelectedRoute() {
        return mSelectedRoute;
    }

    public void selectRoute(RouteInfo route) {
        RouteInfo old = mSelectedRoute;
        mSelectedRoute = route;
        // Unlike mediarouter, this runs even when the route is already selected and never calls
        // onRouteSelected: only onRouteUnselected is sent, with the old route.
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onRouteUnselected(this, old);
        }
    }

    /**
     * Stand-in only: adds a cast device.
     */
    public RouteInfo addRoute(String name) {
        RouteInfo route = new RouteInfo(name);
        mRoutes.add(route);
        return route;
    }

    public final class RouteInfo {

        private final String mName;
        private Intent mLastControlRequest;

        RouteInfo(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }

        public boolean isDefault() {
            return this == getDefaultRoute();
        }

        public void select() {
            selectRoute(this);
        }

        // The device's playback: the route records the last request.
        public void sendControlRequest(Intent intent, ControlRequestCallback callback) {
            mLastControlRequest = intent;
        }

        /**
         * Stand-in only: the last play or stop request sent to this device.
         */
        public Intent getLastControlRequest() {
            return mLastControlRequest;
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    public abstract static class Callback {

        public void onRouteUnselected(MediaRouter router, RouteInfo route) {
        }
    }

    public abstract static class ControlRequestCallback {
    }
}
