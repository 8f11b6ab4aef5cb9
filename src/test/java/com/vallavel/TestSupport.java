package com.vallavel;

import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.vallavel.stubs.api.ApiServer;

import org.robolectric.RuntimeEnvironment;

import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test set-up: the API stand-in on {@link #PORT} and a clean state of the singletons.
 */
public final class TestSupport {

    /**
     * Matches the port of ServerApi's default URL.
     */
    public static final int PORT = 8089;

    /**
     * Relative to com.vallavel; each holds a static sSharedInstance. ServerApi$Holder is
     * ServerApi's nested holder.
     */
    private static final String[] SINGLETONS = {"business.managers.RadioManager",
            "business.managers.GenreManager", "business.managers.FavoriteManager",
            "business.managers.SessionManager", "business.net.ServerApi$Holder", "app.managers.PlayerManager",
            "app.managers.CurrentTrackManager", "app.managers.NotificationManager"};

    /**
     * One flag per class loader. Another Robolectric sandbox may already have a server on the
     * port, hence the BindException case.
     */
    private static boolean sStarted;

    private TestSupport() {
    }

    /**
     * Starts the API stand-in once (one already listening, e.g. from another Robolectric sandbox, is
     * kept) and points ServerApi at it.
     */
    public static void startApi() {
        // Reset on every call, so a URL set by useApi in an earlier test does not leak.
        useApi("http://localhost:" + PORT + "/");
        if (!sStarted) {
            try {
                ApiServer.start(PORT);
            } catch (UncheckedIOException e) {
                // a BindException means one already listens there
                if (!(e.getCause() instanceof BindException)) {
                    throw e;
                }
            }
            // Also set after a BindException, as the port is already served.
            sStarted = true;
        }
    }

    /**
     * Drops the singletons and the bus, so the next getInstance() gives fresh ones. Robolectric keeps
     * statics from test to test, so the test application calls this before RadioApp's onCreate.
     */
    public static void clearSingletons() {
        // set skips classes or fields that don't exist, so absent classes do no harm.
        for (String name : SINGLETONS) {
            set("com.vallavel." + name, "sSharedInstance", null);
        }
        set("com.vallavel.basemodule.bus.BusProvider", "sBus", null);
        set("co.mobiwise.library.RadioManager", "sInstance", null);
        // ButterKnife's click debouncer stays off when a test ended right after a click
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    /**
     * Starts the API, clears the singletons and Hawk. For Robolectric tests.
     */
    public static void reset() {
        startApi();
        clearSingletons();
        // Hawk must be built before deleteAll, and here it is built for the current test's
        // application.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.deleteAll();
    }

    /**
     * Points a fresh ServerApi at the url.
     */
    public static void useApi(String url) {
        // ServerApi reads the property only when it is built, so the holder is cleared too.
        System.setProperty("vallavel.api.url", url);
        set("com.vallavel.business.net.ServerApi$Holder", "sSharedInstance", null);
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Deadline of 10000 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs tasks posted to the main looper, such as bus events posted from io threads.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives background threads time between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Waits for the observable to fail and gives its error.
     */
    public static Throwable error(Observable<?> observable) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        // get(0) throws if the observable completed without an error.
        subscriber.assertNoValues();
        return subscriber.getOnErrorEvents().get(0);
    }

    private static void set(String className, String fieldName, Object value) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            // A null target because all the fields are static.
            field.set(null, value);
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            // not there: nothing to reset
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
