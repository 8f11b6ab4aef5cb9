// Stands in for mediarouter-v7's MediaRouteControllerDialog: names the selected cast device and stops casting.
package android.support.v7.app;

import android.content.Context;
import android.support.v7.media.MediaRouter;

public class MediaRouteControllerDialog extends AlertDialog {

    public MediaRouteControllerDialog(Context context, int theme) {
        super(context, theme);
        MediaRouter router = MediaRouter.getInstance(context);
        setTitle(router.getSelectedRoute().getName());
        setButton(BUTTON_NEGATIVE, "Stop casting", (dialog, which) -> router.getDefaultRoute().select());
    }
}
