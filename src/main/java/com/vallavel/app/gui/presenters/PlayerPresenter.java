/*
 * Drives playback of one radio for a player view. While casting, each command goes to the
 * Chromecast manager; otherwise it goes to the local PlayerManager singleton. mRadio holds the
 * radio the view is about: play replaces it, and radio events from the bus are matched against it
 * to switch the view between loading, playing, paused and stopped. The presenter listens on the
 * bus only between attachView and detachView.
 */
package com.vallavel.app.gui.presenters;

import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.linitix.toolkit.ui.AppContext;
import com.vallavel.app.RadioApp;
import com.vallavel.app.bus.EventRadio;
import com.vallavel.app.gui.views.mvpviews.PlayerMvpView;
import com.vallavel.app.managers.ChromeCastManager;
import com.vallavel.app.managers.PlayerManager;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.domain.Radio;
import com.squareup.otto.Subscribe;

public class PlayerPresenter extends MvpNullObjectBasePresenter<PlayerMvpView> {

    private Radio mRadio;

    public PlayerPresenter(Radio radio) {
        this.mRadio = radio;
    }

    public void setRadio(Radio radio) {
        mRadio = radio;
    }

    /**
     * The view shows loading at once, and it is cleared only when a bus event for this radio
     * arrives. Assigning mRadio first lets that event match.
     */
    public void play(@NonNull Radio radio){
        mRadio = radio;
        getView().onLoading(true);
        ChromeCastManager chromecastManager = ((RadioApp) AppContext.get().getApplicationContext()).getChromeCastManager();
        if(chromecastManager.isCasting()) {
            chromecastManager.startRadioOnCast(radio);
        }
        else {
            PlayerManager.getInstance().playRadio(radio);
        }
    }

    public void pause() {
        ChromeCastManager chromecastManager = ((RadioApp) AppContext.get().getApplicationContext()).getChromeCastManager();
        // Unlike play, the local player is paused even while casting, after the cast is stopped.
        if(chromecastManager.isCasting()) {
            chromecastManager.stopRadioOnCast();
        }
        PlayerManager.getInstance().pause();
    }

    public void stop() {
        ChromeCastManager chromecastManager = ((RadioApp) AppContext.get().getApplicationContext()).getChromeCastManager();
        if(chromecastManager.isCasting()) {
            chromecastManager.stopRadioOnCast();
        }
        PlayerManager.getInstance().stopRadio();
    }

    public  boolean isPlaying(Radio radio) {
        ChromeCastManager chromecastManager = ((RadioApp) AppContext.get().getApplicationContext()).getChromeCastManager();
        if(chromecastManager.isCasting()) {
            return chromecastManager.isPlaying(radio);
        }
        return PlayerManager.getInstance().isPlaying(radio);
    }

    @Override
    public void attachView(PlayerMvpView view) {
        super.attachView(view);
        // Registering here and unregistering in detachView keeps the two calls paired for each
        // attach.
        BusProvider.getBus().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onEventRadioEvent(EventRadio event) {
        // For example, a STATE_PLAY event for mRadio clears loading and calls onPlaying. An event
        // for another radio, or one with no current radio, calls onStop and leaves loading as it
        // was.
        if(event.getCurrentRadio() != null && event.getCurrentRadio().equals(mRadio)) {
            getView().onLoading(false);
            // Any other state changes only the loading indicator.
            switch (event.getState()) {
                case PlayerManager.STATE_PAUSE:
                    getView().onPause();
                    break;
                case PlayerManager.STATE_PLAY:
                    getView().onPlaying();
                    break;
                case PlayerManager.STATE_STOP:
                    getView().onStop();
                    break;
            }
        }else {
            getView().onStop();
        }
    }


}
