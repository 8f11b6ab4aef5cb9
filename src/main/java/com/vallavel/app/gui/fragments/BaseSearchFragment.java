/*
 * Base for search screens that list matching radios with loading, empty, error and content states.
 * The subclass supplies the adapter in onCreate. onViewCreated wires the list and registers an
 * anonymous Otto bus subscriber for EventSearch: an empty query clears the list, and any other
 * query goes to the presenter's search. onDestroyView unregisters that subscriber and drops the
 * click listener, so search events are handled only while the view exists. Results arrive through
 * setData, which updates the LCE parent and the adapter.
 */
package com.vallavel.app.gui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.linitix.toolkit.utils.ConverterUtils;
import com.linitix.toolkit.utils.ListUtils;
import com.vallavel.app.R;
import com.vallavel.app.bus.EventSearch;
import com.vallavel.app.gui.activities.RadioDetailsActivityIntentBuilder;
import com.vallavel.app.gui.adapters.RadioItemAdapter;
import com.vallavel.app.gui.presenters.BaseSearchPresenter;
import com.vallavel.app.gui.views.layouts.ErrorView;
import com.vallavel.app.gui.views.layouts.LoadingView;
import com.vallavel.app.gui.views.mvpviews.BaseSearchMvpView;
import com.vallavel.app.gui.views.widgets.GridAutofitLayoutManager;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.domain.Radio;
import com.squareup.otto.Subscribe;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseSearchFragment<SearchMvpView extends BaseSearchMvpView, Presenter extends BaseSearchPresenter<SearchMvpView>> extends MvpListLceFragment<List<Radio>, SearchMvpView, Presenter> {

    /**
     * Bound by ButterKnife from the layout; the ids match those returned by the get...ViewId
     * methods below.
     */
    @Bind(R.id.rad_fragment_base_search_list_search_recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.rad_fragment_base_search_list_error_view)
    ErrorView mRadioListErrorView;

    @Bind(R.id.rad_fragment_base_search_list_empty_view)
    View mRadioListEmptyView;

    @Bind(R.id.rad_fragment_base_search_list_loading_view)
    LoadingView mRadioListLoadingView;

    private RadioItemAdapter mAdapter;

    private Object mEventBusListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created once here and reused when the view is recreated.
        mAdapter = getAdapter();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_base_search_radio;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setAdapter(mAdapter);
        // A click opens the details screen for the tapped radio.
        mAdapter.setOnListItemClickListener((itemView, position) -> startActivity(new RadioDetailsActivityIntentBuilder(mAdapter.getItem(position)).build(getActivity())));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Grid managers get transparent rad_padding_s gaps on both axes; other managers get 1dp
        // dark horizontal dividers.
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
        mRecyclerView.setHasFixedSize(true);

        // A new subscriber is made on each view creation, matching the unregister done in every
        // onDestroyView.
        mEventBusListener = new Object() {
            @Subscribe
            public void onEventSearch(EventSearch eventSearch) {
                // StringUtils.length returns 0 for null as well as "", so both clear the results
                // through setData(null).
                if (StringUtils.length(eventSearch.getQuery()) == 0) {
                    BaseSearchFragment.this.setData(null);
                } else {
                    getPresenter().search(eventSearch.getQuery(), false);
                }
            }
        };
        // Registered last, so an event can only arrive once the list and adapter are wired.
        BusProvider.getBus().register(mEventBusListener);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views go away, so no search result is pushed into a destroyed
        // list.
        BusProvider.getBus().unregister(mEventBusListener);
        // Clearing the listener drops the lambda that holds a reference to this fragment.
        mAdapter.setOnListItemClickListener(null);
        super.onDestroyView();
    }

    @Override
    protected boolean isDataEmpty(List<Radio> data) {
        return ListUtils.isEmpty(data);
    }

    @Override
    public void setData(List<Radio> data) {
        super.setData(data);
        mAdapter.setData(data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    protected int getEmptyViewId() {
        return R.id.rad_fragment_base_search_list_empty_view;
    }

    @Override
    protected int getContentViewId() {
        return R.id.rad_fragment_base_search_list_search_recycler_view;
    }

    @Override
    protected int getErrorViewId() {
        return R.id.rad_fragment_base_search_list_error_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.rad_fragment_base_search_list_loading_view;
    }

    @Override
    protected void displayError(Throwable error, boolean pullToRefresh) {
    }

    /**
     * Called once from onCreate; onViewCreated and setData use the result directly, so it must not
     * be null.
     */
    public abstract RadioItemAdapter getAdapter();

}
