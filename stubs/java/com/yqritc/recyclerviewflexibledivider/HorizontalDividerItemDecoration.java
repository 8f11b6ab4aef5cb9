// Replaces com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration (not served): a line below each row.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;

public class HorizontalDividerItemDecoration extends DividerDecoration {

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder, false);
    }

    public static class Builder extends DividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
