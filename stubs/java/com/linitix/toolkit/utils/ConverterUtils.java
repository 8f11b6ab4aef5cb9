// Replaces com.linitix.toolkit.utils.ConverterUtils (the maker's toolkit, not served).
package com.linitix.toolkit.utils;

import android.content.Context;

public final class ConverterUtils {

    private ConverterUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
