/*
 * Shows a radio's favorite state as an on or off icon and flips that state on click through
 * FavoriteManager. The icon is redrawn only by updateState, which runs on setRadio, on attach and
 * when an EventRadioFavorite for this radio arrives on the bus. The view listens on the bus only
 * while it is attached. Without a valid session a click only calls the not-connected listener, if
 * one is set.
 */
package com.vallavel.app.gui.views.layouts;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.linitix.toolkit.rx.ObserverAdapter;
import com.linitix.toolkit.utils.ConverterUtils;
import com.squareup.otto.Subscribe;
import com.vallavel.app.R;
import com.vallavel.app.gui.presenters.AndroidSchedulerTransformer;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.business.bus.EventRadioFavorite;
import com.vallavel.business.managers.FavoriteManager;
import com.vallavel.business.managers.SessionManager;
import com.vallavel.domain.Radio;

/**
 * Favorite toggle for a radio, used as a menu item's action view.
 */
public class FavoriteToggleView extends ImageButton implements View.OnClickListener {

    private Radio mRadio;
    private OnNotConnectedListener mOnNotConnectedListener;

    public FavoriteToggleView(Context context) {
        super(context);
        int padding = ConverterUtils.dp2px(context, 12);
        setPadding(padding, padding, padding, padding);
        // A color of 0 is fully transparent, so whatever is behind the button shows through.
        setBackgroundColor(0);
        setContentDescription(context.getString(R.string.rad_favorite_toggle));
        setOnClickListener(this);
    }

    public void setRadio(Radio radio) {
        mRadio = radio;
        updateState();
    }

    public void setOnNotConnectedListener(OnNotConnectedListener listener) {
        mOnNotConnectedListener = listener;
    }

    private boolean isFavorite() {
        // If isInFavorites answers null, the radio counts as not favorite.
        return Boolean.TRUE.equals(FavoriteManager.getInstance().isInFavorites(mRadio));
    }

    private void updateState() {
        setImageResource(isFavorite() ? R.drawable.rad_ic_favorite_on : R.drawable.rad_ic_favorite_off);
    }

    @Override
    public void onClick(View view) {
        if (!SessionManager.getInstance().isSessionValid()) {
            if (mOnNotConnectedListener != null) {
                mOnNotConnectedListener.onNotConnected();
            }
            return;
        }
        // The direction is chosen from the state at click time. The emitted Radio is not used
        // here, and the click does not redraw the icon itself.
        FavoriteManager manager = FavoriteManager.getInstance();
        (isFavorite() ? manager.removeFromFavorite(mRadio) : manager.addToFavorite(mRadio))
                .compose(new AndroidSchedulerTransformer<Radio>())
                .subscribe(new ObserverAdapter<Radio>() {
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BusProvider.getBus().register(this);
        // Registering and then refreshing on attach catches any change made while the view was
        // detached and not listening.
        updateState();
    }

    @Override
    protected void onDetachedFromWindow() {
        BusProvider.getBus().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onEventRadioFavorite(EventRadioFavorite event) {
        // Only events whose radio equals this view's radio, by Radio.equals, redraw the icon.
        if (event.getRadio().equals(mRadio)) {
            updateState();
        }
    }

    public interface OnNotConnectedListener {
        void onNotConnected();
    }
}
