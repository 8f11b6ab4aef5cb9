/*
 * Recycler adapter that builds a RadioItemView in code for each row. Each bound radio goes to that
 * view together with the one strategy given to the constructor.
 */
package com.vallavel.app.gui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.vallavel.app.gui.views.layouts.RadioItemView;

/**
 * Shows each radio in a RadioItemView whose info line the strategy chooses.
 */
public class RadioItemAdapter extends BaseRadioAdapter {

    /**
     * A single instance is shared by every row this adapter binds.
     */
    private final RadioItemView.RadioInfoStrategy mStrategy;

    public RadioItemAdapter(RadioItemView.RadioInfoStrategy strategy) {
        mStrategy = strategy;
    }

    @Override
    public RadioViewHolder createHolderView(Context context, ViewGroup parent, int viewType) {
        RadioItemView view = new RadioItemView(context);
        // A view built in code has no layout params of its own, so full width here makes each row
        // span the list.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RadioViewHolder(view);
    }

    @Override
    public void bindViewHolder(RadioViewHolder holder, Context context, int position) {
        ((RadioItemView) holder.getRootView()).setRadio(getItem(position), mStrategy);
    }
}
