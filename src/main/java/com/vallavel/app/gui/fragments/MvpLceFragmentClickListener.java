package com.vallavel.app.gui.fragments;

import android.view.View;

/**
 * Click listener that forwards view clicks to a method on the given MvpLceFragment.
 */
final class MvpLceFragmentClickListener
    implements android.view.View.OnClickListener
{

    private MvpLceFragmentClickListener(MvpLceFragment mvplcefragment)
    {
        fragment = mvplcefragment;
    }

    private static android.view.View.OnClickListener createListener(MvpLceFragment mvplcefragment)
    {
        return new MvpLceFragmentClickListener(mvplcefragment);
    }

    public static android.view.View.OnClickListener create(MvpLceFragment mvplcefragment)
    {
        return createListener(mvplcefragment);
    }

    public void onClick(View view)
    {
        // Delegates to the fragment's handler for clicks set up in onViewCreated.
        fragment. _lambda$onViewCreated$0(view);
    }

    private final MvpLceFragment fragment;
}
