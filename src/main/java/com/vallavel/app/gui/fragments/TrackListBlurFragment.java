/*
 * Shows a radio's track list over a blurred background made from the cover of whichever track the
 * list reports as current. The radio argument is handed to TrackListView. The view reports the
 * current track back to updateBackgroundView, and it forwards track clicks with an action type to
 * Utils.handleActionType together with the same radio.
 */
package com.vallavel.app.gui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallavel.app.R;
import com.vallavel.app.gui.views.layouts.TrackListView;
import com.vallavel.app.utils.BlurTransform;
import com.vallavel.app.utils.Utils;
import com.vallavel.domain.Radio;
import com.vallavel.domain.Track;
import com.squareup.picasso.Picasso;

@FragmentWithArgs
public class TrackListBlurFragment extends BaseFragment{

    @Bind(R.id.rad_fragment_track_list_blur_background_image_view)
    ImageView mBackgroundImageView;

    @Bind(R.id.rad_fragment_track_list_blur_track_list_view)
    TrackListView mTrackListView;

    @Arg
    Radio mRadioArg;

    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_track_list_blur;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTrackListView.setRadio(mRadioArg);
        mTrackListView.setOnCurrentTrackFetchListener(track -> updateBackgroundView(track));
        mTrackListView.setOnTrackClickListener((track, actionType) -> Utils.handleActionType(getActivity(),mRadioArg,track,actionType));
    }

    final void updateBackgroundView(Track track) {
        // Loads the cover, scales and crops it to 200 by 200 pixels, blurs it, and sets it with no
        // fade. Each new current track replaces the previous image.
        Picasso.with(getContext())
                .load(track.getCoverUrl(2))
                .resize(200,200)
                .centerCrop()
                .noFade()
                .transform(new BlurTransform(getActivity()))
                .into(mBackgroundImageView);

    }
}
