/*
 * Robolectric tests of FavoriteManager, with SessionManager giving the logged-in account and
 * RadioManager the radio objects. Each test logs in, loads a radio by uid and checks the manager's
 * local favorite state. Where serverList is used, the tests also check the server's own list, so
 * an add or remove must show up in both places. Every Observable is blocked on with
 * toBlocking().first(), so each step ends before the next assertion. TestSupport.error is used
 * where a call must fail.
 */
package com.vallavel.business;

import com.vallavel.TestSupport;
import com.vallavel.business.managers.FavoriteManager;
import com.vallavel.business.managers.RadioManager;
import com.vallavel.business.managers.SessionManager;
import com.vallavel.business.net.ServerApi;
import com.vallavel.domain.Account;
import com.vallavel.domain.Radio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavoriteManagerTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Reads the favorites straight from ServerApi with the account's token and uid, bypassing the
     * manager, so a test can check that an add or remove reached the server.
     */
    private List<Radio> serverList(Account account) {
        return ServerApi.getInstance().fetchFavoriteList(account.getToken(), account.getUid()).toBlocking().first();
    }

    @Test
    public void addThenRemove() {
        FavoriteManager manager = FavoriteManager.getInstance();
        Account account = SessionManager.getInstance().login("ben@example.com", "ben-pass").toBlocking().first();
        manager.fetchFavoriteList().toBlocking().first();
        Radio radio = RadioManager.getInstance().fetchRadioDetails("night-owl").toBlocking().first();
        assertFalse(manager.isInFavorites(radio));

        manager.addToFavorite(radio).toBlocking().first();
        assertTrue(manager.isInFavorites("night-owl"));
        assertTrue(serverList(account).contains(radio));
        // Adding a radio that is already a favorite must fail rather than be ignored; likewise the
        // second remove below must fail.
        assertNotNull(TestSupport.error(manager.addToFavorite(radio)));

        manager.removeFromFavorite(radio).toBlocking().first();
        assertFalse(manager.isInFavorites(radio));
        assertFalse(serverList(account).contains(radio));
        assertNotNull(TestSupport.error(manager.removeFromFavorite(radio)));
    }

    @Test
    public void addOrRemoveBeforeTheListIsLoadedKeepsTheOtherFavorites() {
        FavoriteManager manager = FavoriteManager.getInstance();
        SessionManager.getInstance().login("anna@example.com", "anna-pass").toBlocking().first();
        Radio radio = RadioManager.getInstance().fetchRadioDetails("night-owl").toBlocking().first();
        // No fetchFavoriteList call comes first in this test, yet after the add the account's
        // existing favorite wave-fm must still be reported.
        manager.addToFavorite(radio).toBlocking().first();
        assertTrue(manager.isInFavorites("wave-fm"));
        assertTrue(manager.isInFavorites(radio));

        // A null event is handed to the logout handler to drop the loaded list again, and the
        // remove that follows must still keep wave-fm.
        manager.onEventOnLogout(null);
        manager.removeFromFavorite(radio).toBlocking().first();
        assertTrue(manager.isInFavorites("wave-fm"));
        assertFalse(manager.isInFavorites(radio));
    }

    @Test
    public void signedOutFailsAndLogoutClearsTheList() {
        FavoriteManager manager = FavoriteManager.getInstance();
        manager.init();
        // With no one logged in, fetching the list must fail with IllegalStateException rather
        // than emit an empty list.
        assertTrue(TestSupport.error(manager.fetchFavoriteList()) instanceof IllegalStateException);

        SessionManager.getInstance().login("anna@example.com", "anna-pass").toBlocking().first();
        List<Radio> favorites = manager.fetchFavoriteList().toBlocking().first();
        assertEquals("wave-fm", favorites.get(0).getUid());
        assertTrue(manager.isInFavorites("wave-fm"));

        // Logging out through SessionManager, not through the handler, must reach the manager
        // here, after init has run.
        SessionManager.getInstance().logout();
        // isInFavorites gives a Boolean that is null, not false, once logout has cleared the list.
        assertNull(manager.isInFavorites("wave-fm"));
    }
}
