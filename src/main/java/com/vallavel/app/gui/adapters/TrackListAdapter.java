/*
 * Shows tracks as TrackItemView rows in a RecyclerView and forwards taps on each row's actions to
 * a listener. Each bound row gets its track and a selected state. Its on-air label is visible only
 * when its position equals the adapter's selected position. A tapped action is mapped onto the
 * ACTION_TYPE constants and passed, with the row's track, to the optional OnActionListener;
 * nothing is reported while no listener is set.
 */
package com.vallavel.app.gui.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.linitix.toolkit.adapters.BaseInternalRecyclerAdapter;
import com.linitix.toolkit.adapters.BaseRecyclerListAdapter;
import com.linitix.toolkit.twig.Twig;
import com.vallavel.app.gui.views.layouts.TrackItemView;
import com.vallavel.domain.Track;

public class TrackListAdapter extends BaseRecyclerListAdapter<TrackListAdapter.TrackViewHolder, Track> {

    /**
     * Action codes passed to OnActionListener; bindViewHolder maps the row's action codes onto
     * these one to one.
     */
    public static final int ACTION_TYPE_SEARCH_STORE = 0;
    public static final int ACTION_TYPE_SEARCH_WEB = 1;
    public static final int ACTION_TYPE_SHARE = 2;

    @Nullable
    private OnActionListener mOnActionListener;

    @Override
    public TrackViewHolder createHolderView(
            Context context, ViewGroup parent, int viewType
    ) {
        final TrackItemView trackItemView = new TrackItemView(context);
        // Full width and content height, since a view built in code has no layout params from an
        // inflater.
        trackItemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new TrackViewHolder(trackItemView);
    }

    @Override
    public void bindViewHolder(final TrackViewHolder trackViewHolder, Context context, final int position) {
        final TrackItemView trackItemView = (TrackItemView) trackViewHolder.getRootView();
        trackItemView.setTrack(getItem(position));
        trackItemView.setSelected(getSelectedItemPos() == position);
        trackItemView.getOnAirTextView().setVisibility(getSelectedItemPos() == position ? View.VISIBLE : View.GONE);
        // The lambda captures the position from bind time, so the track reported is the one at
        // that position when the row was last bound.
        trackItemView.setOnClickActionListener(actionType -> {
            if (mOnActionListener != null) {
                // Any actionType other than 0, 1 or 2 stays -1 and is still forwarded, so
                // listeners receive -1 for unknown actions.
                int action = -1;
                switch (actionType) {
                    case ACTION_TYPE_SEARCH_STORE:
                        action = ACTION_TYPE_SEARCH_STORE;
                        break;
                    case ACTION_TYPE_SEARCH_WEB:
                        action = ACTION_TYPE_SEARCH_WEB;
                        break;
                    case ACTION_TYPE_SHARE:
                        action = ACTION_TYPE_SHARE;
                        break;
                }
                Twig.e("TrackListAdapter", "action : " + action);
                // The item is read at tap time, using the captured position.
                mOnActionListener.onAction(getItem(position), action);
            }
        });
    }

    /**
     * Passing null stops notifications at once, because each tap checks the field and no rebind is
     * needed.
     */
    public void setOnActionListener(@Nullable OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onAction(Track track, int actionType);
    }

    public static class TrackViewHolder extends BaseInternalRecyclerAdapter.BaseItemViewHolder {

        public TrackViewHolder(View itemView) {
            super(itemView);
        }
    }
}
