/*
 * Home screen: a ViewPager of three pages tied to a TabLayout. Pages 0 and 1 are
 * RadioListFragments for the featured and nearby types, and the last page is FavoriteListFragment.
 * The tab titles come from TITLES.
 */
package com.vallavel.app.gui.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.vallavel.app.R;
import com.vallavel.app.gui.presenters.RadioListPresenter;

/**
 * Home tabs: featured, nearby and favorite radios.
 */
public class HomeFragment extends BaseFragment {

    /**
     * The array length sets the page count, and its order must match the positions in getItem
     * below.
     */
    private static final int[] TITLES = {R.string.rad_featured, R.string.rad_nearby, R.string.rad_favorites};

    @Bind(R.id.rad_fragment_home_tab_layout)
    TabLayout mTabLayout;

    @Bind(R.id.rad_fragment_home_view_pager)
    ViewPager mViewPager;

    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager owns the pages, because they live inside this fragment.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new RadioListFragmentBuilder(RadioListPresenter.TYPE_FEATURED).build();
                    case 1:
                        return new RadioListFragmentBuilder(RadioListPresenter.TYPE_NEARBY).build();
                }
                // Position 2, or any position not matched above, gives the favorites page.
                return new FavoriteListFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Example: position 1 looks up TITLES[1], the nearby title, matching the nearby
                // page from getItem.
                return getString(TITLES[position]);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        // Runs after the adapter is set, so the tabs take their count and titles from it.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
