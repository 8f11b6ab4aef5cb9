// Replaces android.support.customtabs.CustomTabsIntent (not served): opens the page with an ACTION_VIEW intent.
package android.support.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {

    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";

    private final Intent mIntent;

    private CustomTabsIntent(Intent intent) {
        mIntent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        mIntent.setData(url);
        context.startActivity(mIntent);
    }

    public static final class Builder {

        private final Intent mIntent = new Intent(Intent.ACTION_VIEW);

        public Builder setToolbarColor(int color) {
            mIntent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        /**
         * Unlike the support library's builder, no session extra is added, so this is a plain view
         * intent.
         */
        public CustomTabsIntent build() {
            return new CustomTabsIntent(mIntent);
        }
    }
}
