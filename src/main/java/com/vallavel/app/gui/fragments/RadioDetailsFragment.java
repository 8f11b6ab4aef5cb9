/*
 * Shows the details of one radio, received as a fragment argument, on top of the MvpLceFragment
 * base, which switches between content, loading and error views given by id. onViewCreated wires
 * the tab pager, binds the player button and asks RadioDetailsPresenter to fetch details by uid.
 * The fetched Radio comes back through setData, which fills in the rating, description, genres,
 * website button and two images. The pager adapter is built once in onCreate and offers three tabs
 * for Vallavel radios and two for others. The "more" button shows or hides the description and
 * website button, and the website button opens the radio's page in a custom tab.
 */
package com.vallavel.app.gui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.linitix.toolkit.ui.AppContext;
import com.linitix.toolkit.utils.ListUtils;
import com.vallavel.app.R;
import com.vallavel.app.gui.activities.LoginActivityIntentBuilder;
import com.vallavel.app.gui.presenters.RadioDetailsPresenter;
import com.vallavel.app.gui.views.layouts.FavoriteToggleView;
import com.vallavel.app.gui.views.layouts.PlayerButtonView;
import com.vallavel.app.gui.views.mvpviews.RadioDetailsMvpView;
import com.vallavel.app.gui.views.widgets.CustomRatingBar;
import com.vallavel.app.utils.BlurTransform;
import com.vallavel.basemodule.exceptions.DeveloperException;
import com.vallavel.domain.Genre;
import com.vallavel.domain.Radio;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@FragmentWithArgs
public class RadioDetailsFragment extends MvpLceFragment<Radio, RadioDetailsMvpView, RadioDetailsPresenter> implements RadioDetailsMvpView {

    @Bind(R.id.rad_fragment_radio_details_background_header_image_view)
    ImageView mHeaderImageView;

    @Bind(R.id.rad_fragment_radio_details_radio_image_view)
    ImageView mRadioImageView;

    @Bind(R.id.rad_fragment_radio_details_rating_bar)
    CustomRatingBar mRatingBar;

    @Bind(R.id.rad_fragment_radio_details_description_text_view)
    RobotoTextView mDescriptionTextView;

    @Bind(R.id.rad_fragment_radio_details_more_button)
    RobotoButton mMoreButton;

    @Bind(R.id.rad_fragment_radio_details_player_button_view)
    PlayerButtonView mPlayerButtonView;

    @Bind(R.id.rad_fragment_radio_details_tab_layout)
    TabLayout mTabLayout;

    @Bind(R.id.rad_fragment_radio_details_view_pager)
    ViewPager mViewPager;

    @Bind(R.id.rad_fragment_radio_details_website_redirection_button)
    Button mWebsiteRedirection;

    @Bind(R.id.rad_fragment_radio_details_genre_text_view)
    RobotoTextView mGenreTextView;

    /**
     * The argument radio supplies the uid, tabs, favorite toggle, player button and page URL.
     * Fetched details reach only updateView's parameter, not this field.
     */
    @Arg
    Radio mRadioArg;

    /**
     * The adapter is created in onCreate rather than per view, so it outlives view recreation. It
     * uses the child fragment manager, so the tab fragments are nested in this fragment.
     */
    private RadioPagerAdapter mPagerAdapter;

    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_radio_details;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setHasOptionsMenu(true);

        // The adapter must exist before onViewCreated hands it to the ViewPager, and onCreate runs
        // first.
        mPagerAdapter = new RadioPagerAdapter(getChildFragmentManager(), mRadioArg);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.rad_menu_radio_details, menu);

        MenuItem menuItem = menu.findItem(R.id.rad_menu_radio_details_favorite);

        final Context context = getContext();
        // With no context, the item keeps whatever visibility the menu resource gives it and has
        // no toggle attached.
        if (context != null) {

            FavoriteToggleView favoriteToggle = new FavoriteToggleView(context);
            favoriteToggle.setOnNotConnectedListener(new FavoriteToggleView.OnNotConnectedListener() {
                @Override
                public void onNotConnected() {
                    Intent intent = new LoginActivityIntentBuilder().build(getActivity());
                    startActivity(intent);
                }
            });
            // The toggle works on the argument radio, so it is usable before the details fetch
            // finishes.
            favoriteToggle.setRadio(mRadioArg);
            menuItem.setActionView(favoriteToggle);

        }
    }

    @NonNull
    @Override
    public RadioDetailsPresenter createPresenter() {
        return new RadioDetailsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewPager.setAdapter(mPagerAdapter);
        // setupWithViewPager builds one tab per page from getCount and takes each label from
        // getPageTitle, so both must agree with getItem.
        mTabLayout.setupWithViewPager(mViewPager);

        mPlayerButtonView.setRadio(mRadioArg);
        // The result of this request comes back to setData, which calls updateView.
        getPresenter().fetchRadioDetails(mRadioArg.getUid());
    }

    /**
     * These three ids name the content, error and loading views that the MvpLceFragment base
     * switches between.
     */
    @Override
    protected int getContentViewId() {
        return R.id.rad_fragment_radio_details_content_view;
    }

    @Override
    protected int getErrorViewId() {
        return R.id.rad_fragment_radio_details_error_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.rad_fragment_radio_details_loading_view;
    }

    @Override
    protected void displayError(Throwable t, boolean pullToRefresh) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    private void updateView(Radio radio) {
        // The rank is shifted down by one before display; for example, rank 4 becomes score 3.
        mRatingBar.setScore(radio.getRank().intValue() - 1);
        mDescriptionTextView.setText(radio.getDescription());

        String genre = getGenreString(radio);

        // A radio without genres leaves the genre view INVISIBLE, so its space stays reserved.
        mGenreTextView.setVisibility(genre == null ? View.INVISIBLE : View.VISIBLE);
        mGenreTextView.setText(genre);
        // StringUtils.isEmpty is true for both null and "", so either hides the website button.
        mWebsiteRedirection.setVisibility(StringUtils.isEmpty(mRadioArg.getPageUrl()) ? View.GONE : View.VISIBLE);

        // The blurred header uses the same index-1 image as the foreground, but decodes it at
        // 200x200 before blurring.
        Picasso.with(getContext())
                .load(radio.getImageUrl(1))
                .resize(200, 200)
                .centerCrop()
                .noFade()
                .transform(new BlurTransform(getActivity()))
                .into(mHeaderImageView);

        // The foreground shows a placeholder drawable while the image loads.
        Picasso.with(getContext())
                .load(radio.getImageUrl(1))
                .centerCrop()
                .fit()
                .placeholder(R.drawable.rad_bg_placeholder_medium)
                .noFade()
                .into(mRadioImageView);
    }

    private String getGenreString(Radio radio) {

        // A null or empty genre list gives null, which the caller turns into a hidden genre view.
        if (ListUtils.isEmpty(radio.getGenreList())) {
            return null;
        }

        // Names are joined with " / ", and no separator follows the last one: Rock, Pop and Jazz
        // give "Rock / Pop / Jazz", and a single Rock gives "Rock".
        String genreString = "";
        List<Genre> genreList = radio.getGenreList();
        for (int i = 0; i < genreList.size(); i++) {

            Genre genre = genreList.get(i);
            genreString += genre.getName();

            if (i != genreList.size() - 1) {
                genreString += " / ";
            }
        }

        return genreString;
    }

    @Override
    public void setData(Radio data) {
        // Data from the presenter is drawn straight into the views, with nothing stored in fields.
        updateView(data);
    }

    @OnClick(R.id.rad_fragment_radio_details_more_button)
    public void onMoreClick(Button button) {
        // The expanded state is read from the button's own label. If it reads rad_more, the
        // section is collapsed and is now expanded, and the label flips to rad_hide; a second
        // click reverses this.
        boolean showMore = button.getText().toString().equals(getString(R.string.rad_more));
        mDescriptionTextView.setVisibility(showMore ? View.VISIBLE : View.GONE);
        // When the radio has no page URL, the website button is never shown here, so it stays gone
        // as updateView left it.
        if (StringUtils.isNotEmpty(mRadioArg.getPageUrl())) {
            mWebsiteRedirection.setVisibility(showMore ? View.VISIBLE : View.GONE);
        }
        button.setText(showMore ? getString(R.string.rad_hide) : getString(R.string.rad_more));
    }

    @OnClick(R.id.rad_fragment_radio_details_website_redirection_button)
    public void onRedirectionClick(View view) {
        // The page URL opens in a Chrome Custom Tab with a toolbar in the brand blue.
        new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.rad_pal_brand_blue))
                .build()
                .launchUrl(getActivity(), Uri.parse(mRadioArg.getPageUrl()));
    }

    /**
     * Tab order depends on isVallavelRadio. Vallavel radios get now playing, similar and top
     * artists. Others get similar and top artists in getItem.
     */
    public static class RadioPagerAdapter extends FragmentPagerAdapter {

        private final Radio mRadio;
        private boolean mHasTrackList;

        public RadioPagerAdapter(FragmentManager fm, Radio radio) {
            super(fm);
            mRadio = radio;
            // The tab layout is fixed when the adapter is built, from the radio given at that
            // time.
            mHasTrackList = radio.isVallavelRadio();
        }

        @Override
        public Fragment getItem(int position) {
            // With a track list, positions 0, 1 and 2 map to track list, similar radios and top
            // artists. Without one, positions 0 and 1 map to similar radios and top artists.
            if (mHasTrackList) {
                switch (position) {
                    case 0:
                        return new TrackListFragmentBuilder(mRadio).build();
                    case 1:
                        return new SimilarRadioListFragmentBuilder(mRadio).build();
                    case 2:
                        return new TopArtistFragmentBuilder(mRadio).build();
                }
            } else {
                switch (position) {
                    case 0:
                        return new SimilarRadioListFragmentBuilder(mRadio).build();
                    case 1:
                        return new TopArtistFragmentBuilder(mRadio).build();
                }
            }

            // Any position not matched above ends here, including negative positions.
            throw new DeveloperException("No fragment for this position");
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // With no track list only positions 0 and 1 have a title, and getCount returns 2 in
            // that case. Titles and count must match getItem, or paging throws DeveloperException.
            if (mHasTrackList) {
                switch (position) {
                    case 0:
                        return AppContext.get().getResources().getString(R.string.rad_now_playing);
                    case 1:
                        return AppContext.get().getResources().getString(R.string.rad_similar_radios);
                    case 2:
                        return AppContext.get().getResources().getString(R.string.rad_top_artists);
                }
            } else {
                switch (position) {
                    case 0:
                        return AppContext.get().getResources().getString(R.string.rad_similar_radios);
                    case 1:
                        return AppContext.get().getResources().getString(R.string.rad_top_artists);
                }
            }

            throw new DeveloperException("No title for this position");
        }

        @Override
        public int getCount() {
            // The count must equal the number of cases getItem handles for the current mode.
            return mHasTrackList ? 3 : 2;
        }
    }
}
