/*
 * Base fragment that inflates getFragmentLayout() and binds its views with ButterKnife. It
 * registers itself on the bus while its view exists. The setup steps run in a set order, and
 * onDestroyView undoes them in reverse.
 */
package com.vallavel.app.gui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.vallavel.basemodule.bus.BusProvider;

/**
 * Inflates getFragmentLayout(), binds its views and is registered on the bus while its view lives.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getFragmentLayout();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fragment's argument fields in onCreate, so they are set before onCreateView
        // and later callbacks.
        FragmentArgs.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        // Registered only after binding, so any handler that runs already finds its views bound.
        BusProvider.getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding, so no bus event reaches this fragment after its views are
        // released.
        BusProvider.getBus().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
