/*
 * The same argument, view-binding and bus setup as BaseFragment, on top of Mosby's MvpFragment. It
 * also tracks at most one open dialog, which is cancelled when a new one is shown and when the
 * view is destroyed.
 */
package com.vallavel.app.gui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallavel.basemodule.bus.BusProvider;

/**
 * BaseFragment's setup on a Mosby fragment, plus one dialog at a time.
 */
public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends com.hannesdorfmann.mosby.mvp.MvpFragment<V, P> {

    /**
     * The dialog now showing, or null when none is open.
     */
    private Dialog mDialog;

    protected abstract int getFragmentLayout();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentArgs.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        BusProvider.getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelled first, so no dialog is left showing after its fragment's view is gone.
        cancelDialog();
        BusProvider.getBus().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    protected void showDialog(Dialog dialog) {
        // Any earlier dialog is cancelled before the new one is stored, so only one is ever
        // tracked and shown.
        cancelDialog();
        mDialog = dialog;
        dialog.show();
    }

    protected void cancelDialog() {
        if (mDialog != null) {
            mDialog.cancel();
            // Cleared so that a later cancel call does nothing.
            mDialog = null;
        }
    }
}
