// Stands in for mediarouter-v7's MediaRouteActionProvider: the menu item opens the chooser dialog, or the controller one while a cast device is selected.
package android.support.v7.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ActionProvider;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.view.View;

public class MediaRouteActionProvider extends ActionProvider {

    private MediaRouteDialogFactory mDialogFactory = new MediaRouteDialogFactory();

    public MediaRouteActionProvider(Context context) {
        super(context);
    }

    public void setRouteSelector(MediaRouteSelector selector) {
    }

    public void setDialogFactory(MediaRouteDialogFactory factory) {
        mDialogFactory = factory;
    }

    @Override
    public View onCreateActionView() {
        // Unlike mediarouter, which returns a MediaRouteButton here, no action view is made, so
        // taps use the default action.
        return null;
    }

    @Override
    public boolean onPerformDefaultAction() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        (MediaRouter.getInstance(context).getSelectedRoute().isDefault()
                ? mDialogFactory.onCreateChooserDialogFragment() : mDialogFactory.onCreateControllerDialogFragment())
                .show(((FragmentActivity) context).getSupportFragmentManager(), "media_route");
        return true;
    }
}
