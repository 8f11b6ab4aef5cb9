/*
 * Shows the player screen for one radio passed in as a required fragment argument. The screen has
 * a player button, a track-list button, the current song title and artist, and one image drawn
 * twice: sharp in front and blurred behind. When the view is created it asks the
 * CurrentTrackManager singleton for the current track and shows it only if that track's radio URL
 * equals this radio's stream URL. Later changes arrive through the @Subscribe bus handler, which
 * applies the same URL match. The options menu holds a favorite toggle that opens the login screen
 * when it reports no connection.
 */
package com.vallavel.app.gui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.kennyc.bottomsheet.BottomSheet;
import com.vallavel.app.R;
import com.vallavel.app.bus.EventCurrentTrackUpdated;
import com.vallavel.app.gui.activities.LoginActivityIntentBuilder;
import com.vallavel.app.gui.activities.TrackListActivityIntentBuilder;
import com.vallavel.app.gui.views.layouts.FavoriteToggleView;
import com.vallavel.app.gui.views.layouts.PlayerButtonView;
import com.vallavel.app.gui.views.widgets.volumecontroller.VolumeControlView;
import com.vallavel.app.managers.CurrentTrackManager;
import com.vallavel.app.utils.BlurTransform;
import com.vallavel.app.utils.Utils;
import com.vallavel.domain.CurrentTrack;
import com.vallavel.domain.Radio;
import com.vallavel.domain.Track;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

@FragmentWithArgs
public class PlayerFragment extends BaseFragment {


    @Bind(R.id.rad_fragment_player_background_image_view)
    ImageView mBackgroundImageView;

    @Bind(R.id.rad_fragment_player_current_track_image_view)
    ImageView mCurrentTrackImageView;

    @Bind(R.id.rad_fragment_player_current_song_name_text_view)
    RobotoTextView mCurrentSongNameTextView;

    @Bind(R.id.rad_fragment_player_artist_name_text_view)
    RobotoTextView mArtistNameTextView;

    @Bind(R.id.rad_fragment_player_volume_control_view)
    VolumeControlView mVolumeControlView;

    @Bind(R.id.rad_fragment_player_track_list_image_button)
    ImageView mTracklistImageButton;

    @Bind(R.id.rad_fragment_player_player_button_view)
    PlayerButtonView mPlayerButtonView;

    /**
     * Every method dereferences this field without a null check, so the builder must always be
     * given a radio.
     */
    @NonNull
    @Arg(required = true)
    Radio mRadio;

    /**
     * onViewCreated stores the manager's track only when it belongs to this radio, while the bus
     * handler stores every event's value, including null or another radio's track.
     */
    private CurrentTrack mCurrentTrack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the favorite toggle never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.rad_menu_player, menu);

        MenuItem menuItem = menu.findItem(R.id.rad_menu_player_favorite);

        final Context context = getContext();
        // The toggle view cannot be built without a Context, so when there is none the favorite
        // item is hidden instead of left without an action view.
        if (context == null) {
            menuItem.setVisible(false);
        } else {

            FavoriteToggleView favoriteToggle = new FavoriteToggleView(context);
            // A favorite action made while not connected is redirected to the login activity.
            favoriteToggle.setOnNotConnectedListener(new FavoriteToggleView.OnNotConnectedListener() {
                @Override
                public void onNotConnected() {
                    Intent intent = new LoginActivityIntentBuilder().build(getActivity());
                    startActivity(intent);
                }
            });
            favoriteToggle.setRadio(mRadio);
            menuItem.setActionView(favoriteToggle);
            menuItem.setVisible(true);
        }
    }

    @OnClick(R.id.rad_fragment_player_share_button)
    public void onShareClick(View view) {

        // The sheet is shown only when the library returns one, so a null result just means no
        // share UI.
        Intent share = Utils.getRadioShareIntent(mRadio);
        BottomSheet shareSheet = BottomSheet.createShareBottomSheet(getActivity(), share, R.string.rad_share_radio_sheet_title, true);
        if (shareSheet != null) {
            shareSheet.show();
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_player;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The player button and track-list button are bound first, so they are set even when no
        // matching track exists.
        updateView(mRadio);

        CurrentTrack currentTrack = CurrentTrackManager.getInstance().getCurrentTrack();
        // For example, if the manager's track came from stream URL A but this fragment shows radio
        // B, the else branch runs and only B's own image is loaded.
        if (currentTrack != null && currentTrack.getRadioUrl().equals(mRadio.getStreamUrl())){
            mCurrentTrack = currentTrack;
            updateViewWithTrack(currentTrack.getTrack());
            updatePicture(currentTrack.getTrack());
        }else {
            updatePicture(null);
        }
    }

    private void updateView(Radio radio) {
        mPlayerButtonView.setRadio(radio);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift for
        // non-Vallavel radios.
        mTracklistImageButton.setVisibility(radio.isVallavelRadio() ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateViewWithTrack(@NonNull Track track) {
        mArtistNameTextView.setText(track.getArtistName());
        mCurrentSongNameTextView.setText(track.getTitle());
        // A null artist or title removes that row entirely, so no empty line remains.
        mArtistNameTextView.setVisibility(track.getArtistName() == null ? View.GONE : View.VISIBLE);
        mCurrentSongNameTextView.setVisibility(track.getTitle() == null ? View.GONE : View.VISIBLE);
    }

    private void updatePicture(@Nullable Track track) {
        String url;

        // The track cover at index 1 wins when present; otherwise the radio's image at index 3 is
        // used, which also covers a null track.
        if (track != null && track.getCoverUrl(1) != null) {
            url = track.getCoverUrl(1);
        } else {
            url = mRadio.getImageUrl(3);
        }

        loadImage(url);
    }

    private void loadImage(String url) {

        // The foreground is scaled to the view's size and cropped, and noFade makes it replace the
        // old picture at once.
        Picasso.with(getContext())
                .load(url)
                .fit()
                .centerCrop()
                .noFade()
                .into(mCurrentTrackImageView);

        // Picasso resizes to 200x200 before the custom transform runs, so BlurTransform blurs a
        // small bitmap instead of a full-size one.
        Picasso.with(getContext())
                .load(url)
                .resize(200, 200)
                .centerCrop()
                .transform(new BlurTransform(getActivity()))
                .noFade()
                .into(mBackgroundImageView);
    }

    @OnClick(R.id.rad_fragment_player_track_list_image_button)
    public void onPlayListClick(View view) {
        // The track list screen is opened for this fragment's radio through its generated intent
        // builder.
        Intent intent = new TrackListActivityIntentBuilder(mRadio).build(getActivity());
        startActivity(intent);
    }

    @Subscribe
    public void onEventCurrentTrackUpdated(EventCurrentTrackUpdated event) {
        CurrentTrack currentTrack = event.getCurrentTrack();
        Timber.e("currentTrack : " + currentTrack);
        mCurrentTrack = currentTrack;
        // A null track only resets the player button and track-list visibility, so the old title,
        // artist and picture stay on screen. A track from another stream URL changes nothing
        // visible.
        if (currentTrack == null) {
            updateView(mRadio);
        }else if (currentTrack.getRadioUrl().equals(mRadio.getStreamUrl())){

            updateViewWithTrack(currentTrack.getTrack());
            updatePicture(currentTrack.getTrack());
        }
    }
}
