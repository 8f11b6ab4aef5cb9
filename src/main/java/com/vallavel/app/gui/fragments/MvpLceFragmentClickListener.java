/*
 * Forwards clicks on a view to onErrorViewClicked of the MvpLceFragment it was created for.
 * Instances come only from the static create factory, because the constructor is private.
 */
package com.vallavel.app.gui.fragments;

import android.view.View;

final class MvpLceFragmentClickListener
    implements View.OnClickListener
{

    private MvpLceFragmentClickListener(MvpLceFragment fragment)
    {
        mFragment = fragment;
    }

    private static View.OnClickListener createListener(MvpLceFragment fragment)
    {
        return new MvpLceFragmentClickListener(fragment);
    }

    public static View.OnClickListener create(MvpLceFragment fragment)
    {
        return createListener(fragment);
    }

    public void onClick(View view)
    {
        mFragment.onErrorViewClicked();
    }

    private final MvpLceFragment mFragment;
}
