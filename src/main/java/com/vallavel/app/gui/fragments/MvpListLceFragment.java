/*
 * Adds an empty state to the list fragment. After the base shows the content view, it is swapped
 * for the empty view whenever isDataEmpty says so. The empty view is hidden during loading and on
 * error.
 */
package com.vallavel.app.gui.fragments;

import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * Adds the empty view, shown in place of the content while the data is empty.
 */
public abstract class MvpListLceFragment<M, V extends MvpLceView<M>, P extends MvpPresenter<V>> extends MvpLceFragment<M, V, P> {

    private View mEmptyView;
    /**
     * The latest data from setData; it is null until the first call.
     */
    private M mData;

    protected abstract int getEmptyViewId();

    protected abstract boolean isDataEmpty(M data);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mEmptyView = view.findViewById(getEmptyViewId());
        // Found before super.onViewCreated runs, since the base can already switch views from
        // there.
        super.onViewCreated(view, savedInstanceState);
    }

    protected View getEmptyView() {
        return mEmptyView;
    }

    @Override
    public void setData(M data) {
        mData = data;
        showContent();
    }

    @Override
    public void showContent() {
        super.showContent();
        // Checked on each call: the list may be the adapter's own, changed since setData.
        boolean empty = isDataEmpty(mData);
        // Example: with an empty list, content is GONE and the empty view is VISIBLE; with one
        // item, the reverse.
        getContentView().setVisibility(empty ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        // The base loading and error paths do not know about this view, so it is hidden here.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        mEmptyView.setVisibility(View.GONE);
    }
}
