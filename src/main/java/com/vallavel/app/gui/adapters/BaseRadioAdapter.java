/*
 * Base adapter for lists of Radio items. It fixes the item type and the holder type that the radio
 * adapters share.
 */
package com.vallavel.app.gui.adapters;

import android.view.View;

import com.linitix.toolkit.adapters.BaseInternalRecyclerAdapter;
import com.linitix.toolkit.adapters.BaseRecyclerListAdapter;
import com.vallavel.domain.Radio;

/**
 * List of radios; an item click reports its position.
 */
public abstract class BaseRadioAdapter extends BaseRecyclerListAdapter<BaseRadioAdapter.RadioViewHolder, Radio> {

    /**
     * Adds nothing to the toolkit holder; it gives radio adapters a holder type of their own.
     */
    public static class RadioViewHolder extends BaseInternalRecyclerAdapter.BaseItemViewHolder {

        public RadioViewHolder(View itemView) {
            super(itemView);
        }
    }
}
