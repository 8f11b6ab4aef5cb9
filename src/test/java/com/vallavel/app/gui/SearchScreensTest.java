/*
 * Robolectric tests of the search screen. They check that typed text is posted as an EventSearch
 * only after a debounce and from three letters up, that shorter text keeps the genre list in place
 * of the result tabs, that the keyboard's search action posts at once, what the radio and artist
 * tabs return, and how genre screens lead to radio lists. setUp opens a fresh SearchActivity and
 * registers the test on the bus, so every posted query lands in mPosted. tab() finds a result tab
 * among the search fragment's child fragments, and uids() reads radio uids from a list's adapter.
 * The static uids(View) and remakeView are also used by RadioScreensTest.
 */
package com.vallavel.app.gui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.squareup.otto.Subscribe;
import com.vallavel.TestSupport;
import com.vallavel.app.R;
import com.vallavel.app.bus.EventSearch;
import com.vallavel.app.gui.activities.GenreActivity;
import com.vallavel.app.gui.activities.GenreRadioListActivity;
import com.vallavel.app.gui.activities.RadioDetailsActivity;
import com.vallavel.app.gui.activities.SearchActivity;
import com.vallavel.app.gui.adapters.BaseRadioAdapter;
import com.vallavel.app.gui.fragments.SearchArtistFragment;
import com.vallavel.app.gui.fragments.SearchQueryFragment;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.domain.Radio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.vallavel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    /**
     * Queries from EventSearch posts in the order received; empty means nothing was posted.
     */
    private final List<String> mPosted = new ArrayList<>();
    private SearchActivity mActivity;
    private EditText mSearchField;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        TestSupport.startApi();
        mActivity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        mSearchField = (EditText) mActivity.findViewById(R.id.rad_view_search_box_edit_text);
        BusProvider.getBus().register(this);
    }

    @Subscribe
    public void onEventSearch(EventSearch event) {
        mPosted.add(event.getQuery());
    }

    @Test
    public void threeLettersListTheMatchingRadiosAfterTheDebounce() {
        mSearchField.setText("wav");
        // Nothing is posted straight after typing: the query waits for the debounce.
        assertTrue(mPosted.isEmpty());
        waitFor(() -> uids(SearchQueryFragment.class).size() == 1);
        // Exactly one post, so the debounce sent "wav" once.
        assertEquals(Collections.singletonList("wav"), mPosted);
        assertEquals("wave-fm", uids(SearchQueryFragment.class).get(0));
        assertEquals(View.GONE, mActivity.findViewById(R.id.rad_fragment_search_genre_list_fragment_container).getVisibility());
    }

    @Test
    public void twoLettersShowTheGenreListAndPostNothing() throws Exception {
        RecyclerView genres = (RecyclerView) mActivity.findViewById(R.id.rad_fragment_genre_list_recycler_view);
        // Waits for the four genre rows first, so the later visibility check sees the list already
        // loaded.
        waitFor(() -> genres.getChildCount() == 4);
        mSearchField.setText("wa");
        // Waits 600 ms of real time and drains the main looper, giving any debounced post time to
        // arrive before asserting that none came.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mPosted.isEmpty());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.rad_fragment_search_genre_list_fragment_container).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.rad_fragment_search_view_pager).getVisibility());
    }

    @Test
    public void aResultOpensItsDetailsAfterTheListIsMadeAgain() {
        mSearchField.setText("wav");
        waitFor(() -> uids(SearchQueryFragment.class).size() == 1);
        // After the query tab's view is made again, the list is looked up through tab() again,
        // because the earlier view is gone.
        remakeView(tab(SearchQueryFragment.class));
        mSearchField.setText("wave");
        RecyclerView list = (RecyclerView) tab(SearchQueryFragment.class).getView().findViewById(R.id.rad_fragment_base_search_list_search_recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals(RadioDetailsActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submitSearchesAtOnce() {
        // Tapping the field opens the search: the result tabs are made.
        mSearchField.requestFocus();
        ViewPager tabs = (ViewPager) mActivity.findViewById(R.id.rad_fragment_search_view_pager);
        // Two pager children means both result tabs have been made.
        waitFor(() -> tabs.getChildCount() == 2);
        mSearchField.setText("ja");
        // Two letters keep the result tabs hidden.
        assertEquals(View.GONE, tabs.getVisibility());
        // The search action posts "ja" at once, below the three-letter minimum and without the
        // debounce, and shows the tabs.
        mSearchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Collections.singletonList("ja"), mPosted);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        waitFor(() -> uids(SearchQueryFragment.class).size() == 2);
        assertEquals(Arrays.asList("bluebird-jazz", "jazz-riviera"), uids(SearchQueryFragment.class));
    }

    @Test
    public void theArtistTabFindsRadiosByArtist() {
        mSearchField.setText("kite echo");
        waitFor(() -> uids(SearchArtistFragment.class).size() == 3);
        assertEquals(Arrays.asList("deep-current", "onde-electro", "cafe-ambient"), uids(SearchArtistFragment.class));
        // "kite echo" matches by artist only, so the query tab's list stays empty.
        assertTrue(uids(SearchQueryFragment.class).isEmpty());
    }

    @Test
    public void rootGenresOpenSubGenresWhichOpenTheirRadios() {
        RecyclerView genres = (RecyclerView) mActivity.findViewById(R.id.rad_fragment_genre_list_recycler_view);
        waitFor(() -> genres.getChildCount() == 4);
        // The first root genre is expected to be Rock.
        genres.getChildAt(0).performClick();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        GenreActivity rock = Robolectric.buildActivity(GenreActivity.class, intent).setup().get();
        assertEquals("Rock", rock.getTitle().toString());

        RecyclerView subGenres = (RecyclerView) rock.findViewById(R.id.rad_fragment_genre_list_recycler_view);
        waitFor(() -> subGenres.getChildCount() == 2);
        // The second sub-genre of Rock is expected to be Classic Rock.
        subGenres.getChildAt(1).performClick();
        intent = shadowOf(rock).getNextStartedActivity();
        GenreRadioListActivity classicRock = Robolectric.buildActivity(GenreRadioListActivity.class, intent).setup().get();
        assertEquals("Classic Rock", classicRock.getTitle().toString());

        RecyclerView radios = (RecyclerView) classicRock.findViewById(R.id.rad_fragment_base_radio_list_radio_recycler_view);
        waitFor(() -> radios.getChildCount() == 2);
        assertEquals(Arrays.asList("wave-fm", "route-66-rock"), uids(radios));
    }

    /**
     * Detaches and attaches the fragment, which destroys its view and makes it again.
     */
    static void remakeView(Fragment fragment) {
        // commitNow runs each transaction at once, so the view is destroyed by the detach before
        // the attach makes it again.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    private Fragment tab(Class<? extends Fragment> tab) {
        Fragment search = mActivity.getSupportFragmentManager().findFragmentById(R.id.rad_activity_fragment_container);
        for (Fragment fragment : search.getChildFragmentManager().getFragments()) {
            // The first child fragment of the requested type is returned; null if no such tab
            // exists yet.
            if (tab.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private List<String> uids(Class<? extends Fragment> tab) {
        Fragment fragment = tab(tab);
        // A missing tab gives an empty list, so waitFor can poll before the tabs are made.
        return fragment == null ? new ArrayList<>()
                : uids(fragment.getView().findViewById(R.id.rad_fragment_base_search_list_search_recycler_view));
    }

    static List<String> uids(View list) {
        List<String> uids = new ArrayList<>();
        // The view must be a RecyclerView with a BaseRadioAdapter. The uids follow the adapter's
        // data order, including rows that are not laid out.
        for (Radio radio : ((BaseRadioAdapter) ((RecyclerView) list).getAdapter()).getData()) {
            uids.add(radio.getUid());
        }
        return uids;
    }
}
