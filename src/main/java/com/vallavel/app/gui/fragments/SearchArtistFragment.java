/*
 * Radio search through RadioManager's search by artist. When given an artist, the fragment runs
 * the search for that artist's name as soon as its view is created. Without one, it waits for a
 * query from BaseSearchFragment.
 */
package com.vallavel.app.gui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallavel.app.gui.adapters.RadioItemAdapter;
import com.vallavel.app.gui.presenters.BaseSearchPresenter;
import com.vallavel.app.gui.views.layouts.RadioItemView;
import com.vallavel.app.gui.views.mvpviews.BaseSearchMvpView;
import com.vallavel.business.managers.RadioManager;
import com.vallavel.domain.Artist;

/**
 * Search tab listing the radios found by artist; on the artist screen, the radios of mArtist.
 */
@FragmentWithArgs
public class SearchArtistFragment extends BaseSearchFragment<BaseSearchMvpView, BaseSearchPresenter<BaseSearchMvpView>> implements BaseSearchMvpView {

    /**
     * Optional argument; it is null on the search screen's tab.
     */
    @Nullable
    @Arg(required = false)
    Artist mArtist;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the search as a normal load, with pull-to-refresh off.
        if (mArtist != null) {
            getPresenter().search(mArtist.getName(), false);
        }
    }

    @NonNull
    @Override
    public BaseSearchPresenter<BaseSearchMvpView> createPresenter() {
        // The presenter passes each query string to RadioManager's artist search.
        return new BaseSearchPresenter<>(query -> RadioManager.getInstance().searchRadiosByArtist(query));
    }

    @Override
    public RadioItemAdapter getAdapter() {
        // Each call returns a new adapter with a default RadioInfoStrategy.
        return new RadioItemAdapter(new RadioItemView.RadioInfoStrategy());
    }
}
