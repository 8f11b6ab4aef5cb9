/*
 * Loading-content-error fragment. It finds three views by subclass-given ids, and its show() keeps
 * exactly one of them visible. showError lets the subclass fill in the error first. A click on the
 * error view runs onErrorViewClicked, which reloads the data by default.
 */
package com.vallavel.app.gui.fragments;

import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * Shows one of its content, error and loading views; a click on the error view calls
 * onErrorViewClicked().
 */
public abstract class MvpLceFragment<M, V extends MvpLceView<M>, P extends MvpPresenter<V>> extends MvpFragment<V, P> implements MvpLceView<M> {

    /**
     * The three views are looked up once in onViewCreated and are null before that.
     */
    private View mContentView;
    private View mErrorView;
    private View mLoadingView;

    protected abstract int getContentViewId();

    protected abstract int getErrorViewId();

    protected abstract int getLoadingViewId();

    protected abstract void displayError(Throwable e, boolean pullToRefresh);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mContentView = view.findViewById(getContentViewId());
        mErrorView = view.findViewById(getErrorViewId());
        mLoadingView = view.findViewById(getLoadingViewId());
        // The listener comes from MvpLceFragmentClickListener.create, with this fragment passed to
        // it.
        mErrorView.setOnClickListener(MvpLceFragmentClickListener.create(this));
        // The fields are set before super.onViewCreated, so anything it triggers can already
        // switch views.
        super.onViewCreated(view, savedInstanceState);
    }

    protected void onErrorViewClicked() {
        // The retry is a normal load, not a pull-to-refresh.
        loadData(false);
    }

    protected View getContentView() {
        return mContentView;
    }

    protected View getErrorView() {
        return mErrorView;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        show(mLoadingView);
    }

    @Override
    public void showContent() {
        show(mContentView);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        displayError(e, pullToRefresh);
        // displayError runs before the switch, so the error view has its content by the time it is
        // shown.
        show(mErrorView);
    }

    /**
     * Example: show(mLoadingView) makes loading visible and sets content and error to GONE.
     */
    private void show(View shown) {
        mContentView.setVisibility(shown == mContentView ? View.VISIBLE : View.GONE);
        mErrorView.setVisibility(shown == mErrorView ? View.VISIBLE : View.GONE);
        mLoadingView.setVisibility(shown == mLoadingView ? View.VISIBLE : View.GONE);
    }
}
