// Replaces com.linitix.toolkit.adapters.BaseRecyclerListAdapter (the maker's toolkit, not served): an adapter over a list.
package com.linitix.toolkit.adapters;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerListAdapter<VH extends BaseInternalRecyclerAdapter.BaseItemViewHolder, T>
        extends BaseInternalRecyclerAdapter<VH> {

    private List<T> mData = new ArrayList<>();

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    // add and remove report a full change: the app's list screens observe onChanged only.
    public void add(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        if (mData.remove(item)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
