/*
 * Base for fragments that show a list of radios in a RecyclerView with loading, empty, error and
 * content states. onCreate builds the adapter and makes an item click open that radio's details.
 * It also registers an observer that pushes the adapter's data back to the LCE parent whenever the
 * adapter reports a full change; onDestroy unregisters it. onViewCreated sets up the list and
 * starts the first load through the subclass's fetchData(false), and a tap on the error view
 * retries with fetchData(true). Data arriving through setData updates both the parent state and
 * the adapter.
 */
package com.vallavel.app.gui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.linitix.toolkit.utils.ConverterUtils;
import com.linitix.toolkit.utils.ListUtils;
import com.vallavel.app.R;
import com.vallavel.app.gui.activities.RadioDetailsActivityIntentBuilder;
import com.vallavel.app.gui.adapters.BaseRadioAdapter;
import com.vallavel.app.gui.adapters.RadioItemAdapter;
import com.vallavel.app.gui.presenters.MvpRxPresenter;
import com.vallavel.app.gui.views.layouts.RadioItemView;
import com.vallavel.app.gui.views.widgets.GridAutofitLayoutManager;
import com.vallavel.domain.Radio;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

public abstract class BaseRadioListFragment<MvpRadioListMvpView extends MvpLceView<List<Radio>>, Presenter extends MvpRxPresenter<MvpRadioListMvpView, List<Radio>>> extends MvpListLceFragment<List<Radio>, MvpRadioListMvpView, Presenter> {

    /**
     * Looked up in onViewCreated through getContentViewId rather than bound by annotation.
     */
    RecyclerView mRecyclerView;
    private BaseRadioAdapter mAdapter;
    /**
     * Kept so onDestroy unregisters exactly the observer registered in onCreate.
     */
    private RecyclerView.AdapterDataObserver mObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = getAdapter();
        mAdapter.setOnListItemClickListener((view, position) -> startActivity(new RadioDetailsActivityIntentBuilder(mAdapter.getItem(position)).build(getActivity())));
        mObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Calls the parent's setData rather than this class's override, which would hand
                // the same data back to the adapter that just changed.
                BaseRadioListFragment.super.setData(mAdapter.getData());
            }
        };
        mAdapter.registerAdapterDataObserver(mObserver);
    }

    @Override
    public void onDestroy() {
        mAdapter.unregisterAdapterDataObserver(mObserver);
        super.onDestroy();
    }

    /**
     * Called once in onCreate; subclasses override it to change how rows look, the default using
     * RadioInfoStrategy.
     */
    protected BaseRadioAdapter getAdapter() {
        return new RadioItemAdapter(new RadioItemView.RadioInfoStrategy());
    }

    /**
     * Called twice in onViewCreated, once to install and once for the grid check, so overrides
     * should return the same kind of manager each time.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_base_radio_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(getContentViewId());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(getLayoutManager());

        // Grid managers get transparent gaps of rad_padding_s on both axes; any other manager gets
        // 1dp dark horizontal dividers.
        if (getLayoutManager() instanceof GridAutofitLayoutManager) {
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
        mRecyclerView.setHasFixedSize(true);

        // The first load starts here, not in loadData; false asks for no forced update.
        fetchData(false);
    }

    @Override
    protected boolean isDataEmpty(List<Radio> data) {
        return ListUtils.isEmpty(data);
    }

    @Override
    public void setData(List<Radio> data) {
        super.setData(data);
        // The adapter is updated after the parent has switched to the matching state.
        mAdapter.setData(data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        //default fetch => see onViewCreated
    }

    /**
     * Starts a load whose result reaches setData; forceUpdate is true only on the error-view
     * retry.
     */
    protected abstract void fetchData(boolean forceUpdate);

    @Override
    protected int getEmptyViewId() {
        return R.id.rad_fragment_base_radio_list_empty_view;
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
    protected void onErrorViewClicked() {
        super.onErrorViewClicked();
        // A retry forces an update rather than reusing earlier data.
        fetchData(true);
    }

    @Override
    protected void displayError(Throwable e, boolean pullToRefresh) {
    }
}
