// Replaces com.linitix.toolkit.ui.AppContext (the maker's toolkit, not served): holds the application context.
package com.linitix.toolkit.ui;

import android.content.Context;

public final class AppContext {

    private static Context sContext;

    private AppContext() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context get() {
        return sContext;
    }
}
