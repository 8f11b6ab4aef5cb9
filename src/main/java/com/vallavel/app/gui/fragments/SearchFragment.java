/*
 * Runs the search screen: a SearchBox above either a genre list container or a two-tab pager with
 * radio and artist results. Typing three or more characters shows the pager and, once the text
 * stays unchanged for 400 ms, posts an EventSearch on the shared bus; a submitted search posts at
 * once. Voice recognition results come back through onActivityResult and are written into the
 * search box. The pending delayed post is held in one subscription, which is replaced on each
 * keystroke and cancelled in onDestroyView.
 */
package com.vallavel.app.gui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.linitix.toolkit.helpers.UiHelper;
import com.linitix.toolkit.rx.ObserverAdapter;
import com.linitix.toolkit.ui.AppContext;
import com.linitix.toolkit.utils.ListUtils;
import com.vallavel.app.R;
import com.vallavel.app.bus.EventSearch;
import com.vallavel.app.gui.views.layouts.SearchBox;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.basemodule.exceptions.DeveloperException;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class SearchFragment extends BaseFragment {

    @Bind(R.id.rad_fragment_search_view_pager)
    ViewPager mViewPager;

    @Bind(R.id.rad_fragment_search_tab_layout)
    TabLayout mTabLayout;

    @Bind(R.id.rad_fragment_search_back_button)
    View mBackButton;

    @Bind(R.id.rad_fragment_search_search_box)
    SearchBox mSearchBox;

    @Bind(R.id.rad_fragment_search_genre_list_fragment_container)
    FrameLayout mGenreListFragmentContainer;

    /**
     * Holds only the latest delayed search, so cancelling it drops the single pending post.
     */
    private Subscription mDelaySubscription;
    private SearchPagerAdapter mPagerAdapter;

    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made once per fragment instance, with the child fragment manager, so the
        // result tabs belong to this fragment.
        mPagerAdapter = new SearchPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment is passed so the recognizer result can be handled in onActivityResult
        // below.
        mSearchBox.enableVoiceRecognition(this);
        mSearchBox.setHint(getString(R.string.rad_search_hint));
        mSearchBox.setSearchListener(new SearchBox.SearchListener() {
            @Override
            public void onSearchOpened() {
                showSearch(true);
            }

            @Override
            public void onSearchClosed() {
                showSearch(false);
            }

            @Override
            public void onSearchTermChanged(String s) {
                // For example, "ro" keeps the genre list showing, while "roc" switches to the
                // result tabs.
                showSearch(s.length() >= 3);
                // Cancelling the previous delay on every change means only the last term is
                // posted. Typing "roc" then "rock" within 400 ms posts only "rock", and shrinking
                // the text below three characters cancels without scheduling a new post.
                if (mDelaySubscription != null) {
                    mDelaySubscription.unsubscribe();
                }
                if (s.length() >= 3) {

                    mDelaySubscription = Observable.just(s).delay(400, TimeUnit.MILLISECONDS).subscribe(new ObserverAdapter<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            BusProvider.getBus().post(new EventSearch(s));
                        }
                    });
                }
            }

            @Override
            public void onSearch(String searchTerm) {
                // A submitted search posts right away, whatever its length.
                BusProvider.getBus().post(new EventSearch(searchTerm));
            }
        });

        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // The screen starts on the genre list until the user types or opens the search.
        showSearch(false);
    }

    @Override
    public void onPause() {

        // getView is null once the view is gone, so the keyboard is hidden only while a view
        // exists.
        if (getView() != null) {
            UiHelper.requestHideKeyboard(getActivity(), getView());
        }
        super.onPause();
    }

    @OnClick(R.id.rad_fragment_search_back_button)
    public void onBackClick(View view) {
        // Back closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    private void showSearch(boolean shouldShow) {
        // The genre list and the result tabs are mutually exclusive: one is always GONE while the
        // other is VISIBLE.
        mGenreListFragmentContainer.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
        mTabLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        mViewPager.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {

        // Removing the listener and cancelling the pending delay stops any search event from being
        // posted after the view is gone.
        mSearchBox.setSearchListener(null);
        if (mDelaySubscription != null) {
            mDelaySubscription.unsubscribe();
        }

        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the voice request code is used, and only while the fragment
        // is still attached.
        if (isAdded() && requestCode == SearchBox.VOICE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first recognized phrase is written into the search box; an empty or missing
            // match list is ignored.
            if (!ListUtils.isEmpty(matches)) {
                mSearchBox.setSearchString(matches.get(0));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Offers exactly two tabs, radio results at position 0 and artist results at position 1.
     * getItem, getPageTitle and getCount must stay in step.
     */
    public static class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new SearchQueryFragment();
                case 1:
                    return new SearchArtistFragment();
            }

            // Positions other than 0 and 1 fall through to this exception.
            throw new DeveloperException("No fragment for this position");
        }


        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return AppContext.get().getResources().getString(R.string.rad_radio);
                case 1:
                    return AppContext.get().getResources().getString(R.string.rad_artist);
            }

            throw new DeveloperException("No title for this position");
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
