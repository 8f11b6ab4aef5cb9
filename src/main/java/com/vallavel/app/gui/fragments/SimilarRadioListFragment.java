/*
 * Shows radios similar to one radio. It reuses the search presenter with the radio's uid as the
 * query.
 */
package com.vallavel.app.gui.fragments;

import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallavel.app.gui.presenters.BaseSearchPresenter;
import com.vallavel.app.gui.views.mvpviews.BaseSearchMvpView;
import com.vallavel.business.net.ServerApi;
import com.vallavel.domain.Radio;

/**
 * Radios similar to {@code mRadio}.
 */
@FragmentWithArgs
public class SimilarRadioListFragment extends BaseRadioListFragment<BaseSearchMvpView, BaseSearchPresenter<BaseSearchMvpView>> implements BaseSearchMvpView {

    @Arg
    Radio mRadio;

    @NonNull
    @Override
    public BaseSearchPresenter<BaseSearchMvpView> createPresenter() {
        // Here the "query" string is a radio uid, sent to ServerApi's similar-radio request.
        return new BaseSearchPresenter<>(uid -> ServerApi.getInstance().fetchSimilarRadioList(uid));
    }

    @Override
    protected void fetchData(boolean forceUpdate) {
        // forceUpdate is passed as the pull-to-refresh flag.
        getPresenter().search(mRadio.getUid(), forceUpdate);
    }
}
