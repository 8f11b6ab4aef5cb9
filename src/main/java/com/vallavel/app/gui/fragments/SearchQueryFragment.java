/*
 * Radio search by name. It only supplies the source and the adapter; issuing queries is left to
 * BaseSearchFragment.
 */
package com.vallavel.app.gui.fragments;

import android.support.annotation.NonNull;

import com.vallavel.app.gui.adapters.RadioItemAdapter;
import com.vallavel.app.gui.presenters.BaseSearchPresenter;
import com.vallavel.app.gui.views.layouts.RadioItemView;
import com.vallavel.app.gui.views.mvpviews.BaseSearchMvpView;
import com.vallavel.business.managers.RadioManager;

/**
 * Search tab listing the radios found by name.
 */
public class SearchQueryFragment extends BaseSearchFragment<BaseSearchMvpView, BaseSearchPresenter<BaseSearchMvpView>> implements BaseSearchMvpView {

    @NonNull
    @Override
    public BaseSearchPresenter<BaseSearchMvpView> createPresenter() {
        // Each query string goes to RadioManager's search by query.
        return new BaseSearchPresenter<>(query -> RadioManager.getInstance().searchRadiosByQuery(query));
    }

    @Override
    public RadioItemAdapter getAdapter() {
        // Each call returns a new adapter with a default RadioInfoStrategy.
        return new RadioItemAdapter(new RadioItemView.RadioInfoStrategy());
    }
}
