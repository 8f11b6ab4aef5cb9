/*
 * Adds a Cast route button to a single-fragment activity's options menu and ties route callbacks
 * to the activity's foreground time. onCreate takes the shared ChromeCastManager from the
 * application object. onCreateOptionsMenu finds the route menu item and gives its action provider
 * two things: the manager's route selector, and a dialog factory whose chooser and controller
 * dialogs use the app's media router style. onResume adds the manager's callback and onPause
 * removes it. Subclasses must inflate a menu holding the route item before calling up to
 * onCreateOptionsMenu.
 */
package com.vallavel.app.gui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.MediaRouteActionProvider;
import android.support.v7.app.MediaRouteChooserDialog;
import android.support.v7.app.MediaRouteChooserDialogFragment;
import android.support.v7.app.MediaRouteControllerDialog;
import android.support.v7.app.MediaRouteControllerDialogFragment;
import android.support.v7.app.MediaRouteDialogFactory;
import android.view.Menu;
import android.view.MenuItem;

import com.vallavel.app.R;
import com.vallavel.app.RadioApp;
import com.vallavel.app.managers.ChromeCastManager;

public abstract class CastSingleFragmentActivity extends SingleFragmentActivity {

    /**
     * Set in onCreate; both the menu setup and onResume use it, so it must exist before either
     * runs.
     */
    private ChromeCastManager mChromeCastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChromeCastManager = ((RadioApp) getApplication()).getChromeCastManager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Precondition: the menu must already contain the route item, so subclasses inflate their
        // menu before calling this method.
        MenuItem mediaRouteMenuItem = menu.findItem(R.id.rad_media_route_menu_item);
        MediaRouteActionProvider mediaRouteActionProvider =
                (MediaRouteActionProvider) MenuItemCompat.getActionProvider(mediaRouteMenuItem);
        // Limits the routes offered by the button to those matching the manager's selector.
        mediaRouteActionProvider.setRouteSelector(mChromeCastManager.getMediaRouteSelector());
        // Custom factory so the route dialogs use the app's media router theme
        MediaRouteDialogFactory mediaRouteDialogFactory = new MediaRouteDialogFactory() {
            @NonNull
            @Override
            public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
                return new ChooserDialogFragment();
            }

            @NonNull
            @Override
            public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
                return new ControllerDialogFragment();
            }
        };
        // Set before the parent builds the menu, so the first dialog opened already uses the
        // themed fragments.
        mediaRouteActionProvider.setDialogFactory(mediaRouteDialogFactory);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Added after super.onResume and removed in onPause, so route callbacks run only while the
        // activity is in the foreground.
        mChromeCastManager.addCallback();
    }

    @Override
    protected void onPause() {
        // Removed before super.onPause, the reverse of the order used in onResume.
        mChromeCastManager.removeCallback();
        super.onPause();
    }

    // The fragment manager only adds public static fragment classes.
    public static class ChooserDialogFragment extends MediaRouteChooserDialogFragment {
        @Override
        public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
            // Builds the chooser dialog with the app's rad_Theme_MediaRouter style instead of the
            // library default.
            return new MediaRouteChooserDialog(context, R.style.rad_Theme_MediaRouter);
        }
    }

    /**
     * Counterpart of the chooser fragment for the controller dialog shown for a selected route; it
     * is public static for the same recreation reason.
     */
    public static class ControllerDialogFragment extends MediaRouteControllerDialogFragment {
        @Override
        public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
            return new MediaRouteControllerDialog(context, R.style.rad_Theme_MediaRouter);
        }
    }
}
