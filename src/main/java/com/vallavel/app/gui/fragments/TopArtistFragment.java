/*
 * Shows a radio's top artists as a list, inside a fragment that switches between loading, content,
 * error and empty views and is backed by TopArtistListPresenter. When the view is created, it
 * builds the adapter and the list and then asks the presenter for the artists of the radio passed
 * as a fragment argument. The presenter answers through setData, which updates the base class
 * state and then the adapter. Tapping a row opens the artist details screen for that row's artist.
 */
package com.vallavel.app.gui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.linitix.toolkit.utils.ConverterUtils;
import com.linitix.toolkit.utils.ListUtils;
import com.vallavel.app.R;
import com.vallavel.app.gui.activities.ArtistDetailsActivityIntentBuilder;
import com.vallavel.app.gui.adapters.ArtistAdapter;
import com.vallavel.app.gui.presenters.TopArtistListPresenter;
import com.vallavel.app.gui.views.mvpviews.TopArtistListMvpView;
import com.vallavel.domain.Artist;
import com.vallavel.domain.Radio;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

@FragmentWithArgs
public class TopArtistFragment extends MvpListLceFragment<List<Artist>, TopArtistListMvpView, TopArtistListPresenter> implements TopArtistListMvpView {

    /**
     * This field is bound to the same id that getContentViewId returns, so the list itself is the
     * content view the base class reports.
     */
    @Bind(R.id.rad_fragment_top_artist_content_view)
    RecyclerView mContentView;

    @Arg
    Radio mRadioArg;

    private ArtistAdapter mAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new ArtistAdapter();
        // The listener reads mAdapter when the click happens, so it looks up the artist by
        // position in the adapter's current data.
        mAdapter.setOnListItemClickListener((itemView, position) -> {
            Artist item = mAdapter.getItem(position);
            startActivity(new ArtistDetailsActivityIntentBuilder(item).build(getActivity()));
        });
        mContentView.setAdapter(mAdapter);
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Dividers are one density-independent pixel thick, converted to pixels for the current
        // screen.
        mContentView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(ConverterUtils.dp2px(getContext(), 1))
                .color(getResources().getColor(R.color.rad_divider_dark))
                .build());
        // Fetching comes last, after mAdapter exists, because the result arrives through setData,
        // which writes into the adapter. The radio argument must not be null here.
        getPresenter().fetchTopArtistList(mRadioArg.getUid());
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_top_artist;
    }

    @Override
    protected int getContentViewId() {
        return R.id.rad_fragment_top_artist_content_view;
    }

    @Override
    protected int getErrorViewId() {
        return R.id.rad_fragment_top_artist_error_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.rad_fragment_top_artist_loading_view;
    }

    @Override
    protected int getEmptyViewId() {
        return R.id.rad_fragment_top_artist_empty_view;
    }

    @Override
    protected void displayError(Throwable e, boolean pullToRefresh) {

    }

    @NonNull
    @Override
    public TopArtistListPresenter createPresenter() {
        return new TopArtistListPresenter();
    }

    @Override
    public void setData(List<Artist> data) {
        super.setData(data);
        mAdapter.setData(data);
    }

    @Override
    protected boolean isDataEmpty(List<Artist> data) {
        return ListUtils.isEmpty(data);
    }
}
