/*
 * Lists genres. With no parent genre argument it asks the presenter for the root genres; otherwise
 * it asks for the sub genres of that parent's id. Results come back through setData, which feeds
 * both the base list fragment, for its loading, empty and content views, and a GenreAdapter
 * created once in onCreate. Tapping a root genre opens the genre screen with that genre passed as
 * parent, and tapping a sub genre opens the radio list for that genre.
 */
package com.vallavel.app.gui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.linitix.toolkit.adapters.OnListItemClickListener;
import com.linitix.toolkit.utils.ConverterUtils;
import com.linitix.toolkit.utils.ListUtils;
import com.vallavel.app.R;
import com.vallavel.app.gui.activities.GenreActivityIntentBuilder;
import com.vallavel.app.gui.activities.GenreRadioListActivityIntentBuilder;
import com.vallavel.app.gui.adapters.GenreAdapter;
import com.vallavel.app.gui.presenters.GenreListPresenter;
import com.vallavel.app.gui.views.mvpviews.GenreMvpView;
import com.vallavel.app.gui.views.widgets.GridAutofitLayoutManager;
import com.vallavel.domain.Genre;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

/**
 * Display the root genre list or sub genre list depending on {@code mParentGenre}
 */
@FragmentWithArgs
public class GenreListFragment extends MvpListLceFragment<List<Genre>, GenreMvpView, GenreListPresenter> implements GenreMvpView {

    @Bind(R.id.rad_fragment_genre_list_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Optional fragment argument. Null means this instance shows root genres, and it also decides
     * which screen a tap opens.
     */
    @Nullable
    @Arg(required = false)
    Genre mParentGenre;

    /**
     * Created in onCreate, so one adapter serves every view this fragment instance creates.
     */
    private GenreAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new GenreAdapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts before the recycler view is set up. That works because results reach
        // setData, which only needs mAdapter, and onCreate has already created it.
        if (mParentGenre == null) {
            getPresenter().fetchRootGenreList();
        } else {
            getPresenter().fetchSubGenreList(mParentGenre.getId());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.setAdapter(mAdapter);
        // Grid layouts get transparent rad_padding_s gaps in both directions. A linear list, like
        // the one set just above, gets a 1 dp divider line in rad_divider_dark.
        if (mRecyclerView.getLayoutManager() instanceof GridAutofitLayoutManager) {
            mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                    .size(getContext().getResources().getDimensionPixelSize(R.dimen.rad_padding_s))
                    .color(Color.TRANSPARENT)
                    .build());
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(getContext().getResources().getDimensionPixelSize(R.dimen.rad_padding_s))
                    .color(Color.TRANSPARENT)
                    .build());
        } else {
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(ConverterUtils.dp2px(getContext(), 1))
                    .color(getResources().getColor(R.color.rad_divider_dark))
                    .build());
        }
        mRecyclerView.setItemAnimator(new FadeInDownAnimator());
        // Tells the recycler view that changes in the adapter's contents do not change its own
        // size, which saves layout passes on updates.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onListItemClick(View view, int position) {
                // Is a sub genre?
                if (mParentGenre != null) {
                    // Here a sub genre opens the radios of that genre instead of another level of
                    // genres.
                    Intent intent = new GenreRadioListActivityIntentBuilder(mAdapter.getItem(position))
                            .build(getActivity());
                    startActivity(intent);
                } else {
                    // Passes the tapped root genre to the genre screen as its parent.
                    Intent intent = new GenreActivityIntentBuilder()
                            .genreParent(mAdapter.getItem(position))
                            .build(getActivity());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_genre_list;
    }

    @Override
    protected int getContentViewId() {
        return R.id.rad_fragment_genre_list_recycler_view;
    }

    @Override
    protected int getErrorViewId() {
        return R.id.rad_fragment_genre_list_error_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.rad_fragment_genre_list_loading_view;
    }

    @Override
    protected int getEmptyViewId() {
        return R.id.rad_fragment_genre_list_empty_view;
    }

    @Override
    protected void displayError(Throwable e, boolean pullToRefresh) {
    }

    @NonNull
    @Override
    public GenreListPresenter createPresenter() {
        return new GenreListPresenter();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    /**
     * Hands the list to the base class for its state switching and to the adapter for display,
     * with the base call first.
     */
    @Override
    public void setData(List<Genre> data) {
        super.setData(data);
        mAdapter.setData(data);
    }

    /**
     * The result decides whether the list counts as empty; the check is delegated to
     * ListUtils.isEmpty.
     */
    @Override
    protected boolean isDataEmpty(List<Genre> data) {
        return ListUtils.isEmpty(data);
    }
}
