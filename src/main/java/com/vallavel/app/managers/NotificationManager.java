/*
 * Keeps one media notification in step with playback, driven by bus events. Radio state events
 * rebuild it as playing or paused, or cancel it on stop; track updates rebuild it as playing, but
 * only while the local player or the cast session is playing. Each rebuild replaces the shared
 * builder and posts under one fixed id, so a newer notification overwrites the older one. Artwork
 * loads in the background and is applied only if its builder is still the latest. init must run
 * before any event arrives, because it fetches the system service and the stop and pause intents.
 */
package com.vallavel.app.managers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.linitix.toolkit.ui.AppContext;
import com.vallavel.app.R;
import com.vallavel.app.RadioApp;
import com.vallavel.app.bus.EventCurrentTrackUpdated;
import com.vallavel.app.bus.EventRadio;
import com.vallavel.app.gui.activities.MainActivityIntentBuilder;
import com.vallavel.app.receivers.CancelMediaReceiver;
import com.vallavel.app.receivers.PauseMediaReceiver;
import com.vallavel.app.receivers.PlayMediaReceiver;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.domain.CurrentTrack;
import com.vallavel.domain.Radio;
import com.vallavel.domain.Track;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class NotificationManager {

    private static NotificationManager sSharedInstance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static NotificationManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new NotificationManager();
        }
        return sSharedInstance;
    }

    /**
     * Every notify and cancel uses this one id, so each post replaces the previous notification
     * instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 222;
    private android.app.NotificationManager mNotificationManager;
    private Notification mNotification;
    // The builder of the latest notification, null once stopped.
    private NotificationCompat.Builder mBuilder;
    private PendingIntent mPauseIntent;
    private PendingIntent mCancelIntent;
    /**
     * Set only when a play event arrives, and rebuilt for that event's radio; it stays null until
     * the first play event.
     */
    private PendingIntent mPlayIntent;

    private NotificationManager() {

    }

    public void init() {
        mNotificationManager = (android.app.NotificationManager) AppContext.get().getSystemService(Context.NOTIFICATION_SERVICE);

        // The pause and cancel broadcasts share request code 0 but stay separate pending intents
        // because their intents target different receivers.
        mPauseIntent = PendingIntent.getBroadcast(AppContext.get(), 0,
                PauseMediaReceiver.createIntent(AppContext.get()), PendingIntent.FLAG_UPDATE_CURRENT);

        mCancelIntent = PendingIntent.getBroadcast(AppContext.get(), 0,
                CancelMediaReceiver.createIntent(AppContext.get()), PendingIntent.FLAG_UPDATE_CURRENT);
        BusProvider.getBus().register(this);
    }

    public void stopNotification() {
        // Clearing the builder before cancelling makes any artwork load still running fail its
        // builder check, so it cannot re-post the cancelled notification.
        mBuilder = null;
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    @Subscribe
    public void onEventRadio(EventRadio event) {
        // The radio event carries no track, so the cached track from CurrentTrackManager is used;
        // it is null before the first successful fetch.
        CurrentTrack currentTrack = CurrentTrackManager.getInstance().getCurrentTrack();
        Track track = null;
        if (currentTrack != null) {
            track = currentTrack.getTrack();
        }
        // A state other than the three constants leaves the notification unchanged.
        switch (event.getState()) {
            case PlayerManager.STATE_PLAY:

                // FLAG_UPDATE_CURRENT replaces the extras of a matching existing pending intent,
                // so the play action always carries the radio of the latest play event.
                mPlayIntent = PendingIntent.getBroadcast(AppContext.get(), 0,
                        PlayMediaReceiver.createIntent(AppContext.get(), event.getCurrentRadio()), PendingIntent.FLAG_UPDATE_CURRENT);
                updateNotification(true, event.getCurrentRadio(), track);
                break;
            case PlayerManager.STATE_PAUSE:
                updateNotification(false, event.getCurrentRadio(), track);
                break;
            case PlayerManager.STATE_STOP:
                stopNotification();
                break;
        }
    }

    @Subscribe
    public void onEventCurrentTrackUpdated(EventCurrentTrackUpdated event) {
        ChromeCastManager chromeCastManager =
                ((RadioApp) AppContext.get().getApplicationContext()).getChromeCastManager();
        // Track updates that arrive during a pause or after a stop are ignored, so they cannot
        // bring the notification back; below this check the notification is always built as
        // playing.
        boolean isPlaying = PlayerManager.getInstance().isPlaying() || chromeCastManager.isPlaying();
        if (isPlaying) {
            Track track = null;
            CurrentTrack currentTrack = event.getCurrentTrack();
            if (currentTrack != null) {
                track = currentTrack.getTrack();
            }
            // While casting, the cast session's radio is shown instead of the local player's.
            if (chromeCastManager.isCasting()) {
                updateNotification(true, chromeCastManager.getCurrentRadio(), track);
            } else {
                updateNotification(true, PlayerManager.getInstance().getCurrentRadio(), track);
            }
        }
    }

    private void updateNotification(boolean isPlaying, Radio radio, Track track) {
        mNotification = createNotification(radio, track, isPlaying);
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    private Notification createNotification(Radio radio, @Nullable Track track, boolean isPlaying) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.get());

        // Falls back to joining title and artist when the combined field is missing. For example,
        // title "Song" with artist "Band" gives "Song Band", and a missing title with artist
        // "Band" gives " Band", with a leading space.
        String line2 = "";

        if (track != null) {
            if (track.getTitleArtist() != null) {
                line2 = track.getTitleArtist();
            } else {
                line2 += track.getTitle() != null ? track.getTitle() : "";
                line2 += track.getArtistName() != null ? " " + track.getArtistName() : "";
            }
        }

        Intent notificationIntent = new MainActivityIntentBuilder().build(AppContext.get());
        PendingIntent pendingIntent = PendingIntent.getActivity(AppContext.get(), 0, notificationIntent, 0);

        // The track title set here is only a fallback; a non-null radio overrides it with the
        // radio name below. Using the cancel intent as the delete intent makes swiping the
        // notification away act like the stop button.
        builder.setSmallIcon(R.drawable.rad_ic_notification)
                .setContentTitle(track != null ? track.getTitle() : null)
                .setContentText(line2)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(false)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(mCancelIntent)
                .setColor(ContextCompat.getColor(AppContext.get(), R.color.rad_pal_brand_blue));
        // The builder is recorded as the latest before the artwork load starts, so onPostExecute
        // can tell whether a newer update or a stop has replaced it.
        mBuilder = builder;
        if (radio != null) {
            builder.setContentTitle(radio.getName());
            // Downloads the artwork in the background; the notification shows without a large
            // icon until then, and a failed download leaves it so.
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = Picasso.with(AppContext.get())
                                .load(radio.getImageUrl(0))
                                .get();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return bitmap;
                }

                @Override
                protected void onPostExecute(Bitmap radioBitmap) {
                    // Only while no later update or stop has replaced this notification.
                    if (radioBitmap != null && mBuilder == builder) {
                        mNotification = builder.setLargeIcon(radioBitmap).build();
                        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
                    }
                }
            }.execute();
        }
        // Stop is always the first action; the second toggles between pause and play depending on
        // isPlaying.
        builder.addAction(R.drawable.rad_ic_stop_24dp, AppContext.get().getString(R.string.rad_stop), mCancelIntent);
        if (isPlaying) {
            builder.addAction(R.drawable.rad_ic_pause_24dp, AppContext.get().getString(R.string.rad_pause), mPauseIntent);
        } else {
            builder.addAction(R.drawable.rad_ic_play_arrow_24dp, AppContext.get().getString(R.string.rad_play), mPlayIntent);
        }
        return builder.build();
    }

}
