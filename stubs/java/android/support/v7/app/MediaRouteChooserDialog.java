// Stands in for mediarouter-v7's MediaRouteChooserDialog: lists the stand-in cast devices; a tap selects one.
package android.support.v7.app;

import android.content.Context;
import android.support.v7.media.MediaRouter;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MediaRouteChooserDialog extends AppCompatDialog {

    public MediaRouteChooserDialog(Context context, int theme) {
        super(context, theme);
        MediaRouter router = MediaRouter.getInstance(context);
        // The list is read once here; unlike mediarouter's dialog, it does not refresh as routes
        // change.
        List<MediaRouter.RouteInfo> routes = new ArrayList<>(router.getRoutes());
        routes.remove(router.getDefaultRoute());
        setTitle(routes.isEmpty() ? "No cast device found" : "Cast to");
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, routes));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            routes.get(position).select();
            dismiss();
        });
        setContentView(listView);
    }
}
