/*
 * Row view for a track list. The constructor inflates the layout, looks up the views once and
 * wires each of the three buttons to report its action code to a single listener, so the owner
 * decides what each action does. setTrack fills the title, the artist and the cover. The on-air
 * label is left to the caller through getOnAirTextView.
 */
package com.vallavel.app.gui.views.layouts;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.vallavel.app.R;
import com.vallavel.app.gui.adapters.TrackListAdapter;
import com.vallavel.domain.Track;

/**
 * One track: cover, title, artist, the on-air label, and store search, web search and share
 * buttons reported with TrackListAdapter's action codes.
 */
public class TrackItemView extends LinearLayout {

    private final TextView mTitleTextView;
    private final TextView mArtistTextView;
    private final TextView mOnAirTextView;
    private final ImageView mCoverImageView;
    /**
     * Read at click time, so it can be set or replaced at any point after construction.
     */
    private OnClickActionListener mOnClickActionListener;

    public TrackItemView(Context context) {
        super(context);
        inflate(context, R.layout.rad_view_track_item, this);
        mTitleTextView = (TextView) findViewById(R.id.rad_view_track_item_title_text_view);
        mArtistTextView = (TextView) findViewById(R.id.rad_view_track_item_artist_text_view);
        mOnAirTextView = (TextView) findViewById(R.id.rad_view_track_item_on_air_text_view);
        mCoverImageView = (ImageView) findViewById(R.id.rad_view_track_item_cover_image_view);
        // Each button gets its own lambda that captures its code, so one listener method serves
        // all three buttons.
        listen(R.id.rad_view_track_item_store_button, TrackListAdapter.ACTION_TYPE_SEARCH_STORE);
        listen(R.id.rad_view_track_item_web_button, TrackListAdapter.ACTION_TYPE_SEARCH_WEB);
        listen(R.id.rad_view_track_item_share_button, TrackListAdapter.ACTION_TYPE_SHARE);
    }

    private void listen(int buttonId, int actionType) {
        findViewById(buttonId).setOnClickListener(v -> {
            if (mOnClickActionListener != null) {
                mOnClickActionListener.onClickAction(actionType);
            }
        });
    }

    public void setTrack(Track track) {
        mTitleTextView.setText(track.getTitle());
        mArtistTextView.setText(track.getArtistName());
        // The placeholder shows while the cover loads, so a reused row does not keep an earlier
        // track's cover in the meantime.
        Picasso.with(getContext())
                .load(track.getCoverUrl(1))
                .placeholder(R.drawable.rad_bg_placeholder_medium)
                .fit()
                .centerCrop()
                .into(mCoverImageView);
    }

    /**
     * Exposed so that the caller shows or hides the label; setTrack never touches it, so a reused
     * row keeps whatever state it was last given.
     */
    public TextView getOnAirTextView() {
        return mOnAirTextView;
    }

    public void setOnClickActionListener(OnClickActionListener onClickActionListener) {
        mOnClickActionListener = onClickActionListener;
    }

    public interface OnClickActionListener {
        void onClickAction(int actionType);
    }
}
