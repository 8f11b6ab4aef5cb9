/*
 * Robolectric tests of the main screen's featured radio list, run against the API that setUp
 * starts. They check that the list fills and a tapped row starts RadioDetailsActivity with its
 * Radio, that an unreachable API shows the error view until a click reloads it, and that the list
 * fragment's setData switches between the empty view and the list. Each test opens the screen
 * through start(), which also keeps the activity in mActivity for later lookups, so start() must
 * run first.
 */
package com.vallavel.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vallavel.TestSupport;
import com.vallavel.app.gui.activities.MainActivity;
import com.vallavel.app.gui.adapters.BaseRadioAdapter;
import com.vallavel.app.gui.activities.RadioDetailsActivity;
import com.vallavel.app.gui.fragments.RadioListFragment;
import com.vallavel.domain.Radio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.vallavel.TestSupport.useApi;
import static com.vallavel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity mActivity;

    @Before
    public void setUp() {
        // Fixes the default locale so locale-dependent text comes out the same on any machine.
        Locale.setDefault(Locale.US);
        TestSupport.startApi();
    }

    @Test
    public void listsTheFeaturedRadiosAndATapOpensTheirDetails() {
        RecyclerView list = (RecyclerView) start().findViewById(R.id.rad_fragment_base_radio_list_radio_recycler_view);
        // getChildAt(0) is null until rows are laid out, so the wait needs a visible list with at
        // least one child.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals("Wave FM", ((TextView) list.getChildAt(0)
                .findViewById(R.id.rad_view_radio_item_name_text_view)).getText().toString());

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(RadioDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The extra's key is not named here; the bundle's first key is read, which yields the
        // Radio while it is the only extra.
        Object radio = intent.getExtras().get(intent.getExtras().keySet().iterator().next());
        assertEquals("wave-fm", ((Radio) radio).getUid());
    }

    @Test
    public void showsTheErrorViewWhileTheApiIsDownAndRetriesOnClick() {
        // Set before start() so the screen's first load already goes to localhost port 1, where
        // the test expects the request to fail.
        useApi("http://localhost:1/");
        View error = start().findViewById(R.id.rad_fragment_base_radio_list_error_view);
        RecyclerView list = (RecyclerView) mActivity.findViewById(R.id.rad_fragment_base_radio_list_radio_recycler_view);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // The API is pointed back at the running port before the click, so the retry can succeed.
        useApi("http://localhost:" + TestSupport.PORT + "/");
        error.performClick();
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void emptyDataShowsTheEmptyViewAndDataTheContent() {
        View empty = start().findViewById(R.id.rad_fragment_base_radio_list_empty_view);
        RecyclerView list = (RecyclerView) mActivity.findViewById(R.id.rad_fragment_base_radio_list_radio_recycler_view);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        RadioListFragment fragment = featuredFragment();
        // The loaded radios are kept so that the same data can be restored after the empty list.
        List<Radio> radios = ((BaseRadioAdapter) list.getAdapter()).getData();

        fragment.setData(Collections.emptyList());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        fragment.setData(radios);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    private MainActivity start() {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return mActivity;
    }

    private RadioListFragment featuredFragment() {
        // The featured list is taken to be the first child fragment of the fragment in the
        // activity's container.
        Fragment home = mActivity.getSupportFragmentManager().findFragmentById(R.id.rad_activity_fragment_container);
        return (RadioListFragment) home.getChildFragmentManager().getFragments().get(0);
    }
}
