// Replaces com.linitix.toolkit.adapters.BaseInternalRecyclerAdapter (the maker's toolkit, not served):
// a RecyclerView adapter reporting clicks on an item's root view and keeping a selected position.
package com.linitix.toolkit.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseInternalRecyclerAdapter<VH extends BaseInternalRecyclerAdapter.BaseItemViewHolder>
        extends RecyclerView.Adapter<VH> {

    private OnListItemClickListener mOnListItemClickListener;
    private int mSelectedItemPos = -1;

    public abstract VH createHolderView(Context context, ViewGroup parent, int viewType);

    public abstract void bindViewHolder(VH holder, Context context, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final VH holder = createHolderView(parent.getContext(), parent, viewType);
        holder.getRootView().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnListItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnListItemClickListener.onListItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindViewHolder(holder, holder.getRootView().getContext(), position);
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        mOnListItemClickListener = listener;
    }

    public int getSelectedItemPos() {
        return mSelectedItemPos;
    }

    public void setSelectedItemPos(int selectedItemPos) {
        mSelectedItemPos = selectedItemPos;
    }

    public static class BaseItemViewHolder extends RecyclerView.ViewHolder {

        public BaseItemViewHolder(View itemView) {
            super(itemView);
        }

        public View getRootView() {
            return itemView;
        }
    }
}
