/*
 * Robolectric tests of the radio details screen, the track list and the top artists tab, run
 * against the API that setUp starts. radio(uid) fetches a Radio synchronously, and details(radio)
 * opens RadioDetailsActivity for it and waits until the content view is visible, so most tests
 * start from a loaded screen. The tests check the tab sets for the "wave-fm" and "deep-current"
 * radios, the error view for an unknown uid, DeveloperException from the pager adapters for an
 * out-of-range tab position, and the intents handed out by a track row.
 */
package com.vallavel.app.gui;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vallavel.TestSupport;
import com.vallavel.app.R;
import com.vallavel.app.gui.activities.ArtistDetailsActivity;
import com.vallavel.app.gui.activities.RadioDetailsActivity;
import com.vallavel.app.gui.activities.RadioDetailsActivityIntentBuilder;
import com.vallavel.app.gui.activities.TrackListActivity;
import com.vallavel.app.gui.activities.TrackListActivityIntentBuilder;
import com.vallavel.app.gui.adapters.TrackListAdapter;
import com.vallavel.app.gui.fragments.RadioDetailsFragment;
import com.vallavel.app.gui.fragments.SearchFragment;
import com.vallavel.app.gui.views.widgets.CustomRatingBar;
import com.vallavel.basemodule.exceptions.DeveloperException;
import com.vallavel.business.net.ServerApi;
import com.vallavel.domain.Radio;
import com.vallavel.domain.Track;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Locale;

import static com.vallavel.app.gui.SearchScreensTest.uids;
import static com.vallavel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioScreensTest {

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        TestSupport.startApi();
    }

    @Test
    public void detailsShowRatingGenresDescriptionAndThreeTabsForAVallavelRadio() {
        // "wave-fm" is expected to have three tabs; "deep-current" below gets two.
        RadioDetailsActivity activity = details(radio("wave-fm"));
        // A delta of 0 requires the exact rating.
        assertEquals(3f, ((CustomRatingBar) activity.findViewById(R.id.rad_fragment_radio_details_rating_bar)).getRating(), 0);
        TextView genres = (TextView) activity.findViewById(R.id.rad_fragment_radio_details_genre_text_view);
        assertEquals("Indie Rock / Classic Rock", genres.getText().toString());
        TextView description = (TextView) activity.findViewById(R.id.rad_fragment_radio_details_description_text_view);
        assertEquals("Guitar music from the West Coast, day and night.", description.getText().toString());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.rad_fragment_radio_details_tab_layout)).getTabCount());

        TextView more = (TextView) activity.findViewById(R.id.rad_fragment_radio_details_more_button);
        // Each click goes through click(), so the second toggle is not dropped. The first click
        // shows the description and the label Hide; the second hides it again and restores More.
        click(more);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("Hide", more.getText().toString());
        click(more);
        assertEquals(View.GONE, description.getVisibility());
        assertEquals("More", more.getText().toString());

        // No genres: the genre string is null, and the view keeps its place.
        RadioDetailsFragment fragment = (RadioDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.rad_activity_fragment_container);
        // A Radio holding only UID and Rank has no genres; INVISIBLE, unlike GONE, keeps the
        // view's space in the layout.
        fragment.setData(new Gson().fromJson("{\"UID\":\"wave-fm\",\"Rank\":2}", Radio.class));
        assertEquals(View.INVISIBLE, genres.getVisibility());
        assertEquals("", genres.getText().toString());
    }

    @Test
    public void otherRadiosHaveTheSimilarRadiosAndTopArtistsTabsWhichComeBackWithTheView() {
        RadioDetailsActivity activity = details(radio("deep-current"));
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.rad_fragment_radio_details_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Top artists", tabs.getTabAt(1).getText().toString());
        View similar = activity.findViewById(R.id.rad_fragment_base_radio_list_radio_recycler_view);
        // The similar radios are compared in the order the adapter holds them.
        waitFor(() -> uids(similar).size() == 3);
        assertEquals(Arrays.asList("city-pulse", "onde-electro", "cafe-ambient"), uids(similar));

        // After the fragment's view is destroyed and made again, the old list reference belongs to
        // a dead view, so the list is looked up again and must refill.
        SearchScreensTest.remakeView(activity.getSupportFragmentManager().findFragmentById(R.id.rad_activity_fragment_container));
        View similarAgain = activity.findViewById(R.id.rad_fragment_base_radio_list_radio_recycler_view);
        waitFor(() -> uids(similarAgain).size() == 3);
    }

    @Test
    public void anUnknownRadioShowsTheErrorView() {
        // details() is not used here, because it waits for a content view that never shows for an
        // unknown uid.
        RadioDetailsActivity activity = Robolectric.buildActivity(RadioDetailsActivity.class, new RadioDetailsActivityIntentBuilder(
                new Gson().fromJson("{\"UID\":\"nope\"}", Radio.class)).build(RuntimeEnvironment.getApplication())).setup().get();
        View error = activity.findViewById(R.id.rad_fragment_radio_details_error_view);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rad_fragment_radio_details_content_view).getVisibility());
    }

    @Test
    public void anUnknownTabPositionThrows() {
        Radio other = new Gson().fromJson("{\"UID\":\"deep-current\"}", Radio.class);
        // "deep-current" has two tabs, so position 2 is out of range for both adapters. The null
        // fragment manager is never reached, since the expected failure is DeveloperException and
        // not a NullPointerException.
        assertThrows(DeveloperException.class, () -> new RadioDetailsFragment.RadioPagerAdapter(null, other).getPageTitle(2));
        assertThrows(DeveloperException.class, () -> new SearchFragment.SearchPagerAdapter(null).getItem(2));
    }

    @Test
    public void theTrackListMarksTheOnAirTrackAndHandsTheActionsOnAsIntents() {
        TrackListActivity activity = Robolectric.buildActivity(TrackListActivity.class, new TrackListActivityIntentBuilder(
                radio("wave-fm")).build(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rad_fragment_track_list_blur_track_list_view);
        // Waits for all four tracks and for at least two laid-out rows, since rows 0 and 1 are
        // inspected.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1);
        // The API lists the track on air first.
        assertEquals(0, ((TrackListAdapter) list.getAdapter()).getSelectedItemPos());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.rad_view_track_item_on_air_text_view).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.rad_view_track_item_on_air_text_view).getVisibility());

        Track track = ((TrackListAdapter) list.getAdapter()).getItem(0);
        list.getChildAt(0).findViewById(R.id.rad_view_track_item_store_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store intent searches the market for the URI-encoded title and artist of row 0's
        // track.
        assertEquals(Uri.parse("market://search?q=" + Uri.encode(track.getTitleArtist())), store.getData());
        list.getChildAt(0).findViewById(R.id.rad_view_track_item_web_button).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().startsWith("https://www.google.com/search?q="));
        list.getChildAt(0).findViewById(R.id.rad_view_track_item_share_button).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the track's title and artist followed by " - Wave FM".
        assertEquals(track.getTitleArtist() + " - Wave FM", share.getStringExtra(Intent.EXTRA_TEXT));

        // A row that scrolls off and back is re-attached from the list's cache without a new binding.
        list.getLayoutParams().height = list.getChildAt(0).getHeight();
        // With the list only one row tall, scrolling to position 3 and back moves row 0 out of
        // view and returns it.
        list.requestLayout();
        idle();
        list.scrollToPosition(3);
        idle();
        list.scrollToPosition(0);
        idle();
        list.getChildAt(0).findViewById(R.id.rad_view_track_item_store_button).performClick();
        // The re-attached row must still start the same market search, so its button is still tied
        // to track 0.
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void aTopArtistOpensItsRadios() {
        RadioDetailsActivity activity = details(radio("wave-fm"));
        ((ViewPager) activity.findViewById(R.id.rad_fragment_radio_details_view_pager)).setCurrentItem(2);
        RecyclerView artists = (RecyclerView) activity.findViewById(R.id.rad_fragment_top_artist_content_view);
        waitFor(() -> artists.getAdapter().getItemCount() == 3 && artists.getChildCount() > 0);
        artists.getChildAt(0).performClick();
        // The intent started by the tapped artist is used to build the artist screen, whose title
        // and radio list are then checked.
        ArtistDetailsActivity artist = Robolectric.buildActivity(ArtistDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("The Night Drivers", artist.getTitle().toString());
        View radios = artist.findViewById(R.id.rad_fragment_base_search_list_search_recycler_view);
        waitFor(() -> uids(radios).size() == 3);
        assertEquals(Arrays.asList("wave-fm", "route-66-rock", "rock-bastille"), uids(radios));
    }

    /**
     * ButterKnife takes no click until its next frame, through a static flag that would outlive the
     * test: the frame is run here.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Radio radio(String uid) {
        // Blocks until the API emits the radio for uid.
        return ServerApi.getInstance().fetchRadioDetails(uid).toBlocking().first();
    }

    /**
     * Opens the details screen and returns only once its content view is visible.
     */
    private static RadioDetailsActivity details(Radio radio) {
        RadioDetailsActivity activity = Robolectric.buildActivity(RadioDetailsActivity.class,
                new RadioDetailsActivityIntentBuilder(radio).build(RuntimeEnvironment.getApplication())).setup().get();
        View content = activity.findViewById(R.id.rad_fragment_radio_details_content_view);
        waitFor(() -> content.getVisibility() == View.VISIBLE);
        return activity;
    }
}
