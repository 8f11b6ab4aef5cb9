/*
 * Recycler adapter that shows each genre's name in the shared name row.
 */
package com.vallavel.app.gui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.linitix.toolkit.adapters.BaseInternalRecyclerAdapter.BaseItemViewHolder;
import com.linitix.toolkit.adapters.BaseRecyclerListAdapter;
import com.vallavel.app.R;
import com.vallavel.domain.Genre;

/**
 * Genre names.
 */
public class GenreAdapter extends BaseRecyclerListAdapter<BaseItemViewHolder, Genre> {

    @Override
    public BaseItemViewHolder createHolderView(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; the parent is
        // passed only so the row's layout params come out right.
        return new BaseItemViewHolder(LayoutInflater.from(context).inflate(R.layout.rad_item_name, parent, false));
    }

    /**
     * Sets only the text; the row's image view stays as the layout inflates it.
     */
    @Override
    public void bindViewHolder(BaseItemViewHolder holder, Context context, int position) {
        ((TextView) holder.getRootView().findViewById(R.id.rad_item_name_text_view)).setText(getItem(position).getName());
    }
}
