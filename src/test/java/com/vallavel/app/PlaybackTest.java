/*
 * Robolectric tests of radio playback. They cover PlayerManager driven through the play button,
 * the player bar, the notification and its broadcast receivers, the restored last radio, track
 * polling on the player screen, the share sheet, the volume view and playback on a cast route.
 * setUp starts the API, lets the shadow media player accept any data source, fetches the "wave-fm"
 * radio synchronously and registers the test on the bus. From then on, every EventRadio state
 * lands in mStates in post order, and tests compare that list as a whole. idle() runs the work
 * queued on the main looper, and tests call it after actions whose effects are posted there.
 */
package com.vallavel.app;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.MediaRouteChooserDialog;
import android.support.v7.media.MediaControlIntent;
import android.support.v7.media.MediaRouter;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kennyc.bottomsheet.BottomSheet;
import com.squareup.otto.Subscribe;
import com.vallavel.TestSupport;
import com.vallavel.app.bus.EventCurrentTrackUpdated;
import com.vallavel.app.bus.EventRadio;
import com.vallavel.app.gui.activities.PlayerActivity;
import com.vallavel.app.gui.activities.PlayerActivityIntentBuilder;
import com.vallavel.app.gui.views.layouts.PlayerBarView;
import com.vallavel.app.gui.views.layouts.PlayerButtonView;
import com.vallavel.app.gui.views.widgets.volumecontroller.VolumeControlView;
import com.vallavel.app.managers.ChromeCastManager;
import com.vallavel.app.managers.CurrentTrackManager;
import com.vallavel.app.managers.PlayerManager;
import com.vallavel.app.receivers.CancelMediaReceiver;
import com.vallavel.app.receivers.PauseMediaReceiver;
import com.vallavel.app.receivers.PlayMediaReceiver;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.business.net.ServerApi;
import com.vallavel.domain.CurrentTrack;
import com.vallavel.domain.Radio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * EventRadio states in the order the bus delivered them since setUp; filled by onEventRadio.
     */
    private final List<Integer> mStates = new ArrayList<>();
    private Application mApp;
    private Radio mRadio;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        TestSupport.startApi();
        // Gives every data source a default MediaInfo, so the shadow player can take whatever
        // stream URL the manager sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // toBlocking().first() waits for the first emitted Radio, so setUp returns with the radio
        // already loaded.
        mRadio = ServerApi.getInstance().fetchRadioDetails("wave-fm").toBlocking().first();
        // Registration is what routes EventRadio posts to onEventRadio; without it mStates stays
        // empty.
        BusProvider.getBus().register(this);
    }

    @Subscribe
    public void onEventRadio(EventRadio event) {
        mStates.add(event.getState());
    }

    private static void idle() {
        // Runs every task queued on the main looper, so work posted by a click or a broadcast has
        // taken effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PlayerActivity playerActivity() {
        // setup() takes the activity, started with an intent for mRadio, through create, start and
        // resume.
        return Robolectric.buildActivity(PlayerActivity.class, new PlayerActivityIntentBuilder(mRadio).build(mApp)).setup().get();
    }

    @Test
    public void buttonPlaysPausesAndStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is made with null attributes and set as the content view, so it is attached to
        // a window.
        PlayerButtonView button = new PlayerButtonView(activity, null);
        activity.setContentView(button);
        button.setRadio(mRadio);
        button.performClick();
        // Idled before the checks so the work posted by the first click has run.
        idle();
        assertTrue(PlayerManager.getInstance().isPlaying(mRadio));
        assertEquals(mApp.getString(R.string.rad_pause), button.getText());
        button.performClick();
        assertEquals(mApp.getString(R.string.rad_play), button.getText());
        PlayerManager.getInstance().pause();
        button.performClick();
        idle();
        PlayerManager.getInstance().stopRadio();
        assertEquals(mApp.getString(R.string.rad_play), button.getText());
        // mStates holds every state posted since setUp, so this compares the complete sequence
        // produced by the clicks and the direct manager calls, not just the last state.
        assertEquals(Arrays.asList(PlayerManager.STATE_PLAY, PlayerManager.STATE_PAUSE,
                PlayerManager.STATE_STOP, PlayerManager.STATE_PLAY, PlayerManager.STATE_STOP), mStates);
        // The audio focus is given back for the listener that took it.
        ShadowAudioManager audio = shadowOf((AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE));
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void playerBarShowsTheCurrentRadioAndOpensThePlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerBarView bar = new PlayerBarView(activity, null);
        activity.setContentView(bar);
        // The bar stays hidden while nothing is playing.
        assertEquals(View.GONE, bar.getVisibility());
        PlayerManager.getInstance().playRadio(mRadio);
        idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.performClick();
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastPlayedRadioComesBackAndStopClearsIt() {
        PlayerManager.getInstance().playRadio(mRadio);
        // Dropping the singletons makes getInstance return a new manager. The radio it reports
        // after init can only come from what the previous manager stored outside its own instance.
        TestSupport.clearSingletons();
        PlayerManager.getInstance().init();
        assertEquals(mRadio, PlayerManager.getInstance().getCurrentRadio());
        PlayerManager.getInstance().stopRadio();
        TestSupport.clearSingletons();
        PlayerManager.getInstance().init();
        // After stopRadio, a new manager restores no radio.
        assertNull(PlayerManager.getInstance().getCurrentRadio());
    }

    @Test
    public void playingPollsTheTrackShownOnThePlayerScreen() throws InterruptedException {
        PlayerManager.getInstance().playRadio(mRadio);
        // Waits up to 50 rounds of 100 ms, about five seconds, for the first polled track. Each
        // round idles the main looper so that a result posted there is delivered.
        for (int i = 0; i < 50 && CurrentTrackManager.getInstance().getCurrentTrack() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        // The player screen is built only after a track is known, so its text views should show
        // that track at once.
        CurrentTrack current = CurrentTrackManager.getInstance().getCurrentTrack();
        PlayerActivity activity = playerActivity();
        TextView title = (TextView) activity.findViewById(R.id.rad_fragment_player_current_song_name_text_view);
        TextView artist = (TextView) activity.findViewById(R.id.rad_fragment_player_artist_name_text_view);
        assertEquals(current.getTrack().getTitle(), title.getText().toString());
        assertEquals(current.getTrack().getArtistName(), artist.getText().toString());
        // Gson parses this lenient JSON with unquoted keys and single quotes. It gives an update
        // whose Track has no fields and whose RadioUrl is the playing radio's stream URL, and both
        // text views are expected to be hidden.
        BusProvider.getBus().post(new EventCurrentTrackUpdated(new Gson().fromJson(
                "{Track:{}, RadioUrl:'" + mRadio.getStreamUrl() + "'}", CurrentTrack.class)));
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, artist.getVisibility());
    }

    @Test
    public void shareOpensTheSheetOnlyWhenAnAppTakesIt() throws Exception {
        PlayerActivity activity = playerActivity();
        activity.findViewById(R.id.rad_fragment_player_share_button).performClick();
        // With no app that handles ACTION_SEND for text/plain, the click opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // Runs the work posted by the first click before the second one.
        idle();
        ComponentName mail = new ComponentName("com.mail", "com.mail.Send");
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(mail, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        activity.findViewById(R.id.rad_fragment_player_share_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheet);
    }

    @Test
    public void volumeViewFollowsTheSystemVolume() {
        PlayerActivity activity = playerActivity();
        ((AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // The volume is changed directly, and observers of the system settings URI are then
        // notified so that the view can pick up the new value.
        mApp.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        idle();
        assertEquals(3, ((VolumeControlView) activity.findViewById(R.id.rad_fragment_player_volume_control_view)).getProgress());
    }

    @Test
    public void notificationOnPlayAndItsReceivers() throws Exception {
        PlayerManager.getInstance().playRadio(mRadio);
        idle();
        android.app.NotificationManager manager = (android.app.NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        // Action 0 is the stop action; action 1 toggles between pause and play.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(mApp.getString(R.string.rad_stop), notification.actions[0].title);
        // Sending action 1 while playing pauses; the notification is then read again because its
        // action 1 is expected to turn into Play.
        notification.actions[1].actionIntent.send();
        idle();
        assertFalse(PlayerManager.getInstance().isPlaying());
        notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(mApp.getString(R.string.rad_play), notification.actions[1].title);
        notification.actions[1].actionIntent.send();
        idle();
        assertTrue(PlayerManager.getInstance().isPlaying(mRadio));
        // Uses the notification fetched after the pause; its action 0 stops playback and removes
        // the notification.
        notification.actions[0].actionIntent.send();
        idle();
        assertFalse(PlayerManager.getInstance().isPlaying());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void theNotificationShowsBeforeItsArtworkIsServed() throws Exception {
        // The image bytes come from the API's real artwork URL, so the local server below can
        // serve a valid PNG.
        byte[] png = new URL(mRadio.getImageUrl(0)).openStream().readAllBytes();
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean served = new AtomicBoolean();
        // Port 0 takes a free port. The server thread waits up to five seconds on the latch before
        // it accepts anything, so the image cannot be served until the test releases it.
        try (ServerSocket server = new ServerSocket(0)) {
            new Thread(() -> {
                try {
                    release.await(5, TimeUnit.SECONDS);
                    // served is set once the latch wait ends, before any request is accepted. A
                    // false value therefore shows the thread is still held back.
                    served.set(true);
                    // Serves the same PNG on every connection until closing the socket makes
                    // accept throw.
                    while (true) {
                        try (Socket socket = server.accept()) {
                            socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: "
                                    + png.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                            socket.getOutputStream().write(png);
                        }
                    }
                } catch (Exception e) {
                    // the server is closed at the end of the test
                }
            }).start();
            // Copies the radio through a JSON tree with only the ImageUrl property replaced, so
            // the artwork is fetched from the held-back local server.
            JsonObject json = new Gson().toJsonTree(mRadio).getAsJsonObject();
            json.addProperty("ImageUrl", "http://localhost:" + server.getLocalPort() + "/image");
            PlayerManager.getInstance().playRadio(new Gson().fromJson(json, Radio.class));
            idle();
            android.app.NotificationManager manager = (android.app.NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
            assertFalse(served.get());
            // The notification is already posted without a large icon while the image is still
            // held back, so the posting does not wait for the artwork.
            assertNull(shadowOf(manager).getAllNotifications().get(0).getLargeIcon());
            release.countDown();
            // Once released, the icon is expected to be filled in on the existing notification.
            TestSupport.waitFor(() -> shadowOf(manager).getAllNotifications().get(0).getLargeIcon() != null);
        }
    }

    @Test
    public void stopWhilePausedRemovesTheNotification() {
        PlayerManager.getInstance().playRadio(mRadio);
        idle();
        PlayerManager.getInstance().pause();
        idle();
        // A cancel broadcast while paused is expected to remove the notification and post
        // STATE_STOP after PLAY and PAUSE.
        mApp.sendBroadcast(CancelMediaReceiver.createIntent(mApp));
        idle();
        android.app.NotificationManager manager = (android.app.NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(Arrays.asList(PlayerManager.STATE_PLAY, PlayerManager.STATE_PAUSE, PlayerManager.STATE_STOP), mStates);
    }

    @Test
    public void castDevicePlaysAndReceiversStopIt() {
        // Adds a route named TV to the app's MediaRouter so that the chooser has a device to pick.
        MediaRouter.RouteInfo tv = MediaRouter.getInstance(mApp).addRoute("TV");
        PlayerActivity activity = playerActivity();
        idle();
        ArrayList<View> castButton = new ArrayList<>();
        // The cast button is found by its text rather than by an id.
        activity.getWindow().getDecorView().findViewsWithText(castButton, mApp.getString(R.string.rad_cast), View.FIND_VIEWS_WITH_TEXT);
        castButton.get(0).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MediaRouteChooserDialog);
        // Selecting the route makes the following play go to the TV instead of the local player.
        tv.select();
        try {
            PlayerButtonView button = (PlayerButtonView) activity.findViewById(R.id.rad_fragment_player_player_button_view);
            button.performClick();
            idle();
            // The TV's last control request carries the stream URL, while the local player stays
            // idle and the button still shows Pause.
            assertEquals(mRadio.getStreamUrl(), tv.getLastControlRequest().getDataString());
            assertFalse(PlayerManager.getInstance().isPlaying());
            assertEquals(mApp.getString(R.string.rad_pause), button.getText());
            ChromeCastManager castManager = ((RadioApp) mApp).getChromeCastManager();
            mApp.sendBroadcast(PauseMediaReceiver.createIntent(mApp));
            idle();
            // A pause broadcast during casting is expected to send ACTION_STOP to the route.
            assertEquals(MediaControlIntent.ACTION_STOP, tv.getLastControlRequest().getAction());
            assertFalse(castManager.isPlaying());
            mApp.sendBroadcast(PlayMediaReceiver.createIntent(mApp, mRadio));
            idle();
            assertTrue(castManager.isPlaying(mRadio));
            mApp.sendBroadcast(CancelMediaReceiver.createIntent(mApp));
            idle();
            // A cancel broadcast is expected to leave neither the cast manager nor the local
            // player playing.
            assertFalse(castManager.isPlaying() || PlayerManager.getInstance().isPlaying());
        } finally {
            // MediaRouter.getInstance returns a router shared in the process, so the default route
            // is selected again even when an assertion fails, leaving later tests unaffected.
            MediaRouter.getInstance(mApp).getDefaultRoute().select();
        }
    }
}
