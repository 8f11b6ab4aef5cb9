/*
 * Lists the radios of one genre passed as a required argument, and asks the presenter for them by
 * the genre's id as soon as the view exists. Results go through setData, which gives them to the
 * base list fragment for its loading, empty and content views and to a RadioItemAdapter. That
 * adapter is built once in onCreate with the radio-info item strategy. Tapping a row opens the
 * details screen of that radio. The recycler view setup follows the same pattern as the genre
 * list.
 */
package com.vallavel.app.gui.fragments;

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
import com.vallavel.app.gui.activities.RadioDetailsActivityIntentBuilder;
import com.vallavel.app.gui.adapters.RadioItemAdapter;
import com.vallavel.app.gui.presenters.GenreRadioListPresenter;
import com.vallavel.app.gui.views.layouts.RadioItemView;
import com.vallavel.app.gui.views.mvpviews.GenreRadioListMvpView;
import com.vallavel.app.gui.views.widgets.GridAutofitLayoutManager;
import com.vallavel.domain.Genre;
import com.vallavel.domain.Radio;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

/**
 * Display the radio list of the genre {@code mGenre}
 */
@FragmentWithArgs
public class GenreRadioListFragment extends MvpListLceFragment<List<Radio>, GenreRadioListMvpView, GenreRadioListPresenter> implements GenreRadioListMvpView {

    @Bind(R.id.rad_fragment_base_radio_list_radio_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Required fragment argument; its id selects which radios are fetched.
     */
    @Arg
    Genre mGenre;
    private RadioItemAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, so every view this fragment creates reuses the same
        // adapter and the radios it has loaded.
        mAdapter = new RadioItemAdapter(new RadioItemView.RadioInfoStrategy());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts before the adapter is attached. That works because setData only needs
        // mAdapter, and onCreate has already created it.
        getPresenter().fetchRadioForGenre(mGenre.getId());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With the linear manager just set, rows are separated by a 1 dp rad_divider_dark line. A
        // grid manager would instead get transparent rad_padding_s spacing in both directions.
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
        // Fixed size tells the recycler view that adapter changes do not alter its own dimensions,
        // which saves layout passes on each update.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onListItemClick(View view, int position) {
                // The clicked position is resolved through the adapter, so the radio comes from
                // the adapter's current list.
                startActivity(new RadioDetailsActivityIntentBuilder(mAdapter.getItem(position))
                        .build(getActivity()));
            }
        });
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_base_radio_list;
    }

    @Override
    protected int getEmptyViewId() {
        return R.id.rad_fragment_base_radio_list_empty_view;
    }

    /**
     * Emptiness check for the base list fragment, delegated to ListUtils.isEmpty.
     */
    @Override
    protected boolean isDataEmpty(List<Radio> data) {
        return ListUtils.isEmpty(data);
    }

    @Override
    protected int getContentViewId() {
        return R.id.rad_fragment_base_radio_list_radio_recycler_view;
    }

    @Override
    protected int getErrorViewId() {
        return R.id.rad_fragment_base_radio_list_error_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.rad_fragment_base_radio_list_loading_view;
    }

    @Override
    protected void displayError(Throwable e, boolean pullToRefresh) {
    }

    /**
     * Keeps the base fragment and the adapter holding the same list; the base call runs first.
     */
    @Override
    public void setData(List<Radio> data) {
        super.setData(data);
        mAdapter.setData(data);
    }

    @NonNull
    @Override
    public GenreRadioListPresenter createPresenter() {
        return new GenreRadioListPresenter();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }
}
