// Replaces com.linitix.toolkit.adapters.OnListItemClickListener (the maker's toolkit, not served).
package com.linitix.toolkit.adapters;

import android.view.View;

public interface OnListItemClickListener {
    void onListItemClick(View view, int position);
}
