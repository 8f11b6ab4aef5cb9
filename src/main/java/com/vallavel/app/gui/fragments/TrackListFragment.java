/*
 * Shows a radio's track list with no background image. The radio argument goes to TrackListView,
 * and clicks on a track go, with their action type, to Utils.handleActionType for that radio.
 */
package com.vallavel.app.gui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallavel.app.R;
import com.vallavel.app.gui.views.layouts.TrackListView;
import com.vallavel.app.utils.Utils;
import com.vallavel.domain.Radio;

@FragmentWithArgs
public class TrackListFragment extends BaseFragment {

    @Bind(R.id.rad_fragment_track_list_track_list_view)
    TrackListView mTrackListView;

    @Arg
    Radio mRadioArg;

    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_track_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mTrackListView.setRadio(mRadioArg);
        mTrackListView.setOnTrackClickListener((track, actionType) -> Utils.handleActionType(getActivity(),mRadioArg,track,actionType));
    }
}
