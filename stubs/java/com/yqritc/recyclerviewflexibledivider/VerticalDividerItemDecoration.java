// Replaces com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration (not served): a line right of each item.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;

public class VerticalDividerItemDecoration extends DividerDecoration {

    private VerticalDividerItemDecoration(Builder builder) {
        super(builder, true);
    }

    public static class Builder extends DividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
