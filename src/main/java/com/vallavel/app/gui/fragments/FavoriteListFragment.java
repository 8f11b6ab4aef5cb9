/*
 * Shows the favorite radios using the loading, content, empty and error views of its base list
 * fragment, and asks a FavoriteListPresenter for the data. When the presenter reports that there
 * is no connection, a separate layout with a connect button replaces those views, and the button
 * opens the login screen. Single additions and removals that arrive through the view callbacks are
 * applied to the existing adapter one radio at a time, without fetching the whole list again.
 */
package com.vallavel.app.gui.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.vallavel.app.R;
import com.vallavel.app.gui.activities.LoginActivityIntentBuilder;
import com.vallavel.app.gui.adapters.BaseRadioAdapter;
import com.vallavel.app.gui.presenters.FavoriteListPresenter;
import com.vallavel.app.gui.views.mvpviews.FavoriteListMvpView;
import com.vallavel.domain.Radio;

public class FavoriteListFragment extends BaseRadioListFragment<FavoriteListMvpView, FavoriteListPresenter> implements FavoriteListMvpView {

    @Bind(R.id.rad_fragment_favorite_radio_list_radio_recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.rad_fragment_favorite_radio_list_connect_button)
    Button mConnectButton;

    @Bind(R.id.rad_fragment_favorite_radio_list_no_connect_layout)
    ViewGroup mNotConnectedLayout;

    /**
     * Delegates to the presenter and passes the pull-to-refresh flag through unchanged.
     */
    @Override
    protected void fetchData(boolean pullToRefresh) {
        getPresenter().fetchFavoriteList(pullToRefresh);
    }

    @Override
    protected int getEmptyViewId() {
        return R.id.rad_fragment_favorite_radio_list_empty_view;
    }

    @Override
    protected int getContentViewId() {
        return R.id.rad_fragment_favorite_radio_list_radio_recycler_view;
    }

    @Override
    protected int getErrorViewId() {
        return R.id.rad_fragment_favorite_radio_list_error_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.rad_fragment_favorite_radio_list_loading_view;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_favorite_radio_list;
    }

    /**
     * The not-connected layout is not one of the base class's content, error, empty or loading
     * views, so it has to be hidden here explicitly, or it would stay visible after a later
     * successful fetch.
     */
    @Override
    public void showContent() {
        super.showContent();
        mNotConnectedLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.rad_fragment_favorite_radio_list_connect_button)
    public void onConnectClick(View view) {
        startActivity(new LoginActivityIntentBuilder().build(getActivity()));
    }

    @NonNull
    @Override
    public FavoriteListPresenter createPresenter() {
        return new FavoriteListPresenter();
    }

    /**
     * Hides the content, error and empty views by hand and shows only the not-connected layout;
     * the loading view is left as it is.
     */
    @Override
    public void onNotConnected() {
        mNotConnectedLayout.setVisibility(View.VISIBLE);
        getContentView().setVisibility(View.GONE);
        getErrorView().setVisibility(View.GONE);
        getEmptyView().setVisibility(View.GONE);
    }

    @Override
    public void onAdd(Radio radio) {
        BaseRadioAdapter adapter = (BaseRadioAdapter) mRecyclerView.getAdapter();
        super.setData(adapter.getData());
        adapter.add(radio);
    }

    @Override
    public void onRemove(Radio radio) {
        BaseRadioAdapter adapter = (BaseRadioAdapter) mRecyclerView.getAdapter();
        super.setData(adapter.getData());
        adapter.remove(radio);
    }
}
