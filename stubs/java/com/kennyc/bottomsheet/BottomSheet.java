// Replaces com.kennyc.bottomsheet.BottomSheet (not served): a dialog at the bottom listing the apps that take an intent.
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet extends Dialog {

    private BottomSheet(Context context, Intent intent, List<ResolveInfo> apps, @StringRes int titleRes) {
        super(context);
        setTitle(titleRes);
        PackageManager pm = context.getPackageManager();
        List<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo app : apps) {
            labels.add(app.loadLabel(pm));
        }
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ActivityInfo info = apps.get(position).activityInfo;
            context.startActivity(new Intent(intent).setComponent(new ComponentName(info.packageName, info.name)));
            dismiss();
        });
        setContentView(list);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Returns null when no app takes the intent. The last argument is kept for the callers: the sheet is always a list.
     */
    public static BottomSheet createShareBottomSheet(Context context, Intent intent, @StringRes int titleRes, boolean flag) {
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
        return apps.isEmpty() ? null : new BottomSheet(context, intent, apps, titleRes);
    }
}
