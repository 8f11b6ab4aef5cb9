/*
 * Recycler adapter that inflates the shared name row for each artist, shows its image view and
 * fills in the name and image. Images load through Picasso with a placeholder.
 */
package com.vallavel.app.gui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.linitix.toolkit.adapters.BaseInternalRecyclerAdapter.BaseItemViewHolder;
import com.linitix.toolkit.adapters.BaseRecyclerListAdapter;
import com.squareup.picasso.Picasso;
import com.vallavel.app.R;
import com.vallavel.domain.Artist;

/**
 * Artist names and images.
 */
public class ArtistAdapter extends BaseRecyclerListAdapter<BaseItemViewHolder, Artist> {

    @Override
    public BaseItemViewHolder createHolderView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rad_item_name, parent, false);
        // The shared row layout's image view is made visible here; GenreAdapter uses the same
        // layout and leaves the view as inflated.
        view.findViewById(R.id.rad_item_name_image_view).setVisibility(View.VISIBLE);
        return new BaseItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseItemViewHolder holder, Context context, int position) {
        Artist artist = getItem(position);
        View view = holder.getRootView();
        ((TextView) view.findViewById(R.id.rad_item_name_text_view)).setText(artist.getName());
        // Loads the URL that getImageUrl(1) returns and shows the placeholder until it arrives.
        // fit() sizes the image to the view, and centerCrop() trims any overflow evenly on each
        // side.
        Picasso.with(context)
                .load(artist.getImageUrl(1))
                .placeholder(R.drawable.rad_bg_placeholder_medium)
                .fit()
                .centerCrop()
                .into((ImageView) view.findViewById(R.id.rad_item_name_image_view));
    }
}
