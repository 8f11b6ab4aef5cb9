/*
 * Robolectric tests of SessionManager. A password login keeps the account until logout, a wrong
 * password fails with HTTP 401 and leaves no session, and a Facebook token logs in another user.
 * The test object registers itself on the Otto bus from BusProvider and records each EventLogin
 * and EventLogout in mEvents, so the order of these events can be checked.
 */
package com.vallavel.business;

import android.os.Looper;

import com.squareup.otto.Subscribe;
import com.vallavel.TestSupport;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.business.bus.EventLogin;
import com.vallavel.business.bus.EventLogout;
import com.vallavel.business.managers.SessionManager;
import com.vallavel.domain.Account;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /**
     * Bus events in arrival order; in loginKeepsTheAccountUntilLogout, index 0 must be the login
     * and index 1 the logout.
     */
    private final List<Object> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.reset();
        // Once registered, Otto calls the @Subscribe methods below for each EventLogin and
        // EventLogout posted on this bus.
        BusProvider.getBus().register(this);
    }

    @Subscribe
    public void onLogin(EventLogin event) {
        mEvents.add(event);
    }

    @Subscribe
    public void onLogout(EventLogout event) {
        mEvents.add(event);
    }

    @Test
    public void loginKeepsTheAccountUntilLogout() {
        SessionManager session = SessionManager.getInstance();
        Account account = session.login("anna@example.com", "anna-pass").toBlocking().first();
        // The main Looper is idled before mEvents is read, so any login work queued on it runs
        // first; the logout event at index 1 is checked with no idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u1", session.getAccount().getUid());
        assertEquals(account.getToken(), session.getSessionOrError().toBlocking().first().getToken());
        assertTrue(mEvents.get(0) instanceof EventLogin);

        session.logout();
        assertFalse(session.isSessionValid());
        assertTrue(mEvents.get(1) instanceof EventLogout);
        // After logout, getSessionOrError must fail with IllegalStateException instead of emitting
        // an account.
        assertTrue(TestSupport.error(session.getSessionOrError()) instanceof IllegalStateException);
    }

    @Test
    public void wrongPasswordIsUnauthorized() {
        Throwable error = TestSupport.error(SessionManager.getInstance().login("anna@example.com", "nope"));
        assertEquals(401, ((HttpException) error).code());
        assertFalse(SessionManager.getInstance().isSessionValid());
    }

    @Test
    public void facebookTokenLogsIn() {
        assertEquals("u2", SessionManager.getInstance().loginFacebook("fb-ben").toBlocking().first().getUid());
        assertTrue(SessionManager.getInstance().isSessionValid());
    }
}
