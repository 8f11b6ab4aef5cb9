/*
 * Robolectric tests of signing in and out and of managing favorites. They drive the real
 * activities against the local API server that TestSupport starts. Each test builds activities,
 * acts on their views, then calls waitFor, which runs the main looper until the background network
 * results reach the screen. Helpers find the login fields, the favorites tab of the home pager,
 * the favorite toggle on a radio's details screen and the names shown by the favorites adapter.
 * The assertions expect particular accounts and radio data from that server.
 */
package com.vallavel.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.vallavel.TestSupport;
import com.vallavel.app.gui.activities.LoginActivity;
import com.vallavel.app.gui.activities.MainActivity;
import com.vallavel.app.gui.activities.RadioDetailsActivity;
import com.vallavel.app.gui.activities.RadioDetailsActivityIntentBuilder;
import com.vallavel.app.gui.adapters.BaseRadioAdapter;
import com.vallavel.app.gui.fragments.LoginFragment;
import com.vallavel.app.gui.views.layouts.FavoriteToggleView;
import com.vallavel.business.managers.RadioManager;
import com.vallavel.business.managers.SessionManager;
import com.vallavel.domain.Radio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.vallavel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Only the server is started here; clearing singletons and Hawk falls to
        // TestSupport.clearSingletons, which its comment says the test application runs before the
        // app starts.
        TestSupport.startApi();
    }

    @Test
    public void emailLoginClosesTheScreenAndListsTheFavorites() {
        View tab = favoritesTab(start(MainActivity.class, null));
        // Signed out, the favorites tab first shows its not-connected panel.
        waitFor(() -> view(tab, R.id.rad_fragment_favorite_radio_list_no_connect_layout).isShown());
        Activity login = login("anna@example.com", "anna-pass");
        // On success the login screen finishes, and the favorites tab then fills with no further
        // action by the test.
        waitFor(login::isFinishing);
        // Waits on the count before comparing names, because the list fills asynchronously.
        waitFor(() -> names(tab).size() == 2);
        assertEquals("[Wave FM, Jazz Riviera]", names(tab).toString());
        // Once signed in, the not-connected panel must be gone rather than merely hidden.
        assertEquals(View.GONE, view(tab, R.id.rad_fragment_favorite_radio_list_no_connect_layout).getVisibility());
    }

    @Test
    public void wrongPasswordMarksBothFields() {
        Activity login = login("anna@example.com", "nope");
        MaterialEditText password = (MaterialEditText) login.findViewById(R.id.rad_fragment_login_password_edit_text);
        // The error appears only after the failed server call returns.
        waitFor(() -> password.getError() != null);
        assertEquals(login.getString(R.string.rad_login_error), password.getError().toString());
        // The email field gets a single-space error, which marks it as wrong without repeating the
        // message.
        assertEquals(" ", ((TextView) login.findViewById(R.id.rad_fragment_login_email_address_edit_text)).getError().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void apiDownShowsTheGenericErrorDialog() {
        // Points the client at a port where the login call is expected to fail to connect. useApi
        // also drops the cached ServerApi so the new URL takes effect.
        TestSupport.useApi("http://localhost:1/");
        Activity login = login("anna@example.com", "anna-pass");
        String error = login.getString(R.string.rad_dialog_error_content);
        // Matches the dialog by its content text, so a different latest dialog does not satisfy
        // the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && error.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        // A failed call must store no account.
        assertFalse(SessionManager.getInstance().isSessionValid());
    }

    @Test
    public void facebookTokenSignsIn() {
        // Calls the presenter directly with a token, skipping the Facebook sign-in screens.
        Activity login = start(LoginActivity.class, null);
        ((LoginFragment) ((LoginActivity) login).getSupportFragmentManager()
                .findFragmentById(R.id.rad_activity_fragment_container)).getPresenter().loginFacebook("fb-anna");
        waitFor(login::isFinishing);
        assertEquals("u1", SessionManager.getInstance().getAccount().getUid());
    }

    @Test
    public void logoutShowsTheNotConnectedPanel() {
        // Signs in before the activity starts and blocks until the account is stored, so the tab
        // opens signed in.
        SessionManager.getInstance().login("anna@example.com", "anna-pass").toBlocking().first();
        MainActivity main = start(MainActivity.class, null);
        View tab = favoritesTab(main);
        waitFor(() -> names(tab).size() == 2 && view(tab, R.id.rad_fragment_favorite_radio_list_radio_recycler_view).isShown());
        // Logging out from the menu must switch the tab back to the not-connected panel and hide
        // the list.
        shadowOf(main).clickMenuItem(R.id.rad_menu_main_logout);
        waitFor(() -> view(tab, R.id.rad_fragment_favorite_radio_list_no_connect_layout).isShown());
        assertEquals(View.GONE, view(tab, R.id.rad_fragment_favorite_radio_list_radio_recycler_view).getVisibility());
    }

    @Test
    public void toggleAddsAndRemovesAFavorite() {
        SessionManager.getInstance().login("ben@example.com", "ben-pass").toBlocking().first();
        View tab = favoritesTab(start(MainActivity.class, null));
        // This account starts with no favorites, so the tab shows its empty view.
        waitFor(() -> view(tab, R.id.rad_fragment_favorite_radio_list_empty_view).isShown());
        FavoriteToggleView toggle = toggle("deep-current");
        // The drawable's source resource id tells the on and off icons apart.
        assertEquals(R.drawable.rad_ic_favorite_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // Each click changes the favorite on the server. Waiting for the tab's list confirms the
        // round trip before the icon is checked.
        toggle.performClick();
        waitFor(() -> names(tab).contains("Deep Current"));
        assertEquals(R.drawable.rad_ic_favorite_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        waitFor(() -> view(tab, R.id.rad_fragment_favorite_radio_list_empty_view).isShown());
        assertEquals(R.drawable.rad_ic_favorite_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void signedOutTheToggleAndTheConnectButtonOpenTheLoginScreen() {
        FavoriteToggleView toggle = toggle("wave-fm");
        // While signed out, the toggle opens the login screen instead of calling the server.
        toggle.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf((Activity) toggle.getContext())
                .getNextStartedActivity().getComponent().getClassName());

        MainActivity main = start(MainActivity.class, null);
        View connect = view(favoritesTab(main), R.id.rad_fragment_favorite_radio_list_connect_button);
        // The button becomes visible only after the favorites page has loaded.
        waitFor(connect::isShown);
        connect.performClick();
        // lets ButterKnife's click debouncer re-enable clicks for the next test
        shadowOf(Looper.getMainLooper()).idle();
        // The connect button must start the same login screen as the toggle.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills both fields and presses the button without waiting; each caller waits for the outcome
     * it expects.
     */
    private Activity login(String email, String password) {
        Activity login = start(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.rad_fragment_login_email_address_edit_text)).setText(email);
        ((TextView) login.findViewById(R.id.rad_fragment_login_password_edit_text)).setText(password);
        login.findViewById(R.id.rad_fragment_login_login_button).performClick();
        return login;
    }

    /** The favorite toggle of a radio's details screen. */
    private FavoriteToggleView toggle(String uid) {
        // Fetches the radio from the server synchronously to build the details screen's intent.
        Radio radio = RadioManager.getInstance().fetchRadioDetails(uid).toBlocking().first();
        Activity details = start(RadioDetailsActivity.class, new RadioDetailsActivityIntentBuilder(radio).build(RuntimeEnvironment.getApplication()));
        List<FavoriteToggleView> found = new ArrayList<>();
        // The toggle may be added after setup, so the view tree is searched again on each looper
        // turn until one appears.
        waitFor(() -> find(details.getWindow().getDecorView(), found));
        return found.get(0);
    }

    /**
     * Depth-first search that stops at the first FavoriteToggleView; ArrayList.add returns true,
     * which ends the recursion.
     */
    private static boolean find(View view, List<FavoriteToggleView> found) {
        if (view instanceof FavoriteToggleView) {
            return found.add((FavoriteToggleView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), found)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup moves the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View favoritesTab(Activity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.rad_fragment_home_view_pager);
        // Index 2 is the favorites page. The wait lets the pager create that page's fragment
        // before any of its views are looked up.
        pager.setCurrentItem(2);
        waitFor(() -> pager.findViewById(R.id.rad_fragment_favorite_radio_list_connect_button) != null);
        // Returns the pager itself, so later lookups search every page it has created.
        return pager;
    }

    private static View view(View root, int id) {
        return root.findViewById(id);
    }

    private static List<String> names(View tab) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the drawn rows, so the names don't depend on layout
        // or scrolling.
        for (Radio radio : ((BaseRadioAdapter) ((android.support.v7.widget.RecyclerView)
                view(tab, R.id.rad_fragment_favorite_radio_list_radio_recycler_view)).getAdapter()).getData()) {
            names.add(radio.getName());
        }
        return names;
    }
}
