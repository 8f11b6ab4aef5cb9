/*
 * Radio list whose content depends on the list type passed as a fragment argument. Each fetch asks
 * RadioListPresenter for that type.
 */
package com.vallavel.app.gui.fragments;

import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallavel.app.gui.presenters.RadioListPresenter;
import com.vallavel.app.gui.views.mvpviews.RadioListMvpView;

/**
 * Featured or nearby radios, as mListType (RadioListPresenter.TYPE_*) says.
 */
@FragmentWithArgs
public class RadioListFragment extends BaseRadioListFragment<RadioListMvpView, RadioListPresenter> implements RadioListMvpView {

    /**
     * Required argument, set by FragmentArgs in onCreate.
     */
    @Arg
    int mListType;

    @Override
    protected void fetchData(boolean forceUpdate) {
        // Only the list type goes to the presenter; the forceUpdate flag is not passed on.
        getPresenter().fetchRadioList(mListType);
    }

    @NonNull
    @Override
    public RadioListPresenter createPresenter() {
        return new RadioListPresenter();
    }
}
