/*
 * Row view for a radio list, inflated from a layout whose child views ButterKnife binds to the
 * three fields. setRadio refills the row each time it is used, and the RadioInfoStrategy passed
 * in, replaceable by a subclass, decides the info line.
 */
package com.vallavel.app.gui.views.layouts;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.vallavel.app.R;
import com.vallavel.domain.Radio;

/**
 * A radio row: image, name and an info line.
 */
public class RadioItemView extends LinearLayout {

    @Bind(R.id.rad_view_radio_item_image_view)
    ImageView mImageView;

    @Bind(R.id.rad_view_radio_item_name_text_view)
    TextView mNameTextView;

    @Bind(R.id.rad_view_radio_item_info_text_view)
    TextView mInfoTextView;

    public RadioItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.rad_view_radio_item, this);
        // Binding must follow inflate, because the annotated views exist only after it.
        ButterKnife.bind(this);
    }

    public void setRadio(Radio radio, RadioInfoStrategy strategy) {
        mNameTextView.setText(radio.getName());
        String info = strategy.getInfo(radio);
        mInfoTextView.setText(info);
        // A null info hides the line instead of leaving an empty one.
        mInfoTextView.setVisibility(info == null ? View.GONE : View.VISIBLE);
        Picasso.with(getContext()).load(radio.getImageUrl(1)).fit().centerCrop().into(mImageView);
    }

    /**
     * Chooses the info line of a radio: by default what it plays now, or null when unknown.
     */
    public static class RadioInfoStrategy {

        public String getInfo(Radio radio) {
            String artist = radio.getCurrentlyPlayingArtistName();
            String title = radio.getCurrentlyPlayingTrackTitle();
            if (artist == null || title == null) {
                // With one part missing the other is shown alone, e.g. a null artist and title
                // "Song" give "Song"; with both missing the title is returned, which is null.
                return artist == null ? title : artist;
            }
            return artist + " - " + title;
        }
    }
}
