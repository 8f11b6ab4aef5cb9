// Replaces com.linitix.toolkit.twig.Twig (the maker's toolkit, not served): logging over android.util.Log.
package com.linitix.toolkit.twig;

import android.util.Log;

public final class Twig {

    private Twig() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
