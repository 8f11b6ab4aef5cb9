package com.vallavel.business.managers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.linitix.toolkit.rx.ObserverAdapter;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.business.bus.EventLogin;
import com.vallavel.business.bus.EventLogout;
import com.vallavel.business.bus.EventRadioFavorite;
import com.vallavel.business.net.ServerApi;
import com.vallavel.domain.Account;
import com.vallavel.domain.Radio;
import com.squareup.otto.Subscribe;

import java.util.Iterator;
import java.util.List;

import rx.Observable;

/**
 * Class permettant de gérer les radios favoris
 */
public class FavoriteManager {

    private static FavoriteManager sSharedInstance;

    private List<Radio> mFavoriteList;

    private FavoriteManager() {
    }

    public static FavoriteManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new FavoriteManager();
        }

        return sSharedInstance;
    }

    public Observable<Radio> addToFavorite(@NonNull Radio radio) {
        // Fails fast only when the radio is known to be a favorite; a null answer (list not loaded
        // yet) lets the server call proceed.
        final Boolean isInFavorite = isInFavorites(radio);
        if (isInFavorite != null && isInFavorite){
            return Observable.error(new Exception());
        }
        return SessionManager.getInstance()
                .getSessionOrError()
                .flatMap(account ->
                        ServerApi.getInstance()
                                .addRadioToFavorites(radio.getUid(), account.getToken(),
                                        account.getUid())
                                .doOnNext(favorites -> {
                                    // The list may still be unloaded; the server's answer, this
                                    // radio included, then becomes the list.
                                    // The local list and the bus event change only after the
                                    // server confirms, so subscribers never see an unconfirmed
                                    // addition.
                                    if (mFavoriteList == null) {
                                        mFavoriteList = favorites;
                                    } else {
                                        mFavoriteList.add(radio);
                                    }
                                    // Envoi de l'event à tous les abonnés (0 : ajout)
                                    BusProvider.getBus().post(new EventRadioFavorite(radio, 0));
                                })
                                .map(favorites -> radio));
    }


    /**
     * Returns the cached list once loaded; the server is only queried while the cache is null, and
     * its answer becomes the cache.
     */
    public Observable<List<Radio>> fetchFavoriteList() {
        return SessionManager.getInstance()
                .getSessionOrError()
                .flatMap(account ->
                        mFavoriteList != null
                                ? Observable.just(mFavoriteList)
                                : ServerApi.getInstance()
                                .fetchFavoriteList(account.getToken(), account.getUid())
                                .doOnNext(favorites -> this.mFavoriteList = favorites));
    }

    /**
     * Must be called once so login and logout events reach this instance; the initial fetch runs
     * only with a valid session.
     */
    public void init() {
        //Abonnement au bus
        BusProvider.getBus().register(this);
        //Récupération de la liste des radios favoris
        if (SessionManager.getInstance().isSessionValid()) {
            fetchFavoriteList()
                    .subscribe(new ObserverAdapter<List<Radio>>() {

                    });
        }
    }

    /**
     * @return True si la radio est dans les favoris, False si elle n'y est pas et null si on ne
     * connait pas encore la valeur
     */
    public @Nullable
    Boolean isInFavorites(Radio radio) {
        // Relies on Radio equality for contains; compare with the uid overload below, which
        // matches on uid only.
        return mFavoriteList != null
                ? mFavoriteList.contains(radio)
                : null;
    }

    /**
     * @return True si la radio est dans les favoris, False si elle n'y est pas et null si on ne
     * connait pas encore la valeur
     */
    public @Nullable
    Boolean isInFavorites(@NonNull String uid) {
        if (mFavoriteList != null) {
            boolean isInList = false;
            for (Radio r : mFavoriteList) {
                // Radios without a uid never match.
                if (r.getUid() != null && r.getUid().equals(uid)) {
                    isInList = true;
                    break;
                }
            }
            return isInList;
        } else {
            return null;
        }
    }

    @Subscribe
    public void onEventOnLogin(EventLogin event) {
        // Reloads after login; the logout handler has cleared the cache, so this goes to the
        // server.
        fetchFavoriteList()
                .subscribe(new ObserverAdapter<List<Radio>>() {

                });
    }

    @Subscribe
    public void onEventOnLogout(EventLogout event) {
        // On vide la liste des favoris si l'utilisateur se déconnecte
        mFavoriteList = null;
    }

    public Observable<Radio> removeFromFavorite(@NonNull Radio radio) {
        final Boolean isInFavorite = isInFavorites(radio);
        // Fails fast only when the radio is known to be absent; null lets the server call proceed.
        if (isInFavorite != null && !isInFavorite){
            return Observable.error(new Exception());
        }
        return SessionManager.getInstance()
                .getSessionOrError()
                .flatMap(account ->
                        ServerApi.getInstance()
                                .removeRadioFromFavorites(radio.getUid(), account.getToken(),
                                        account.getUid())
                                .doOnNext(favorites -> {
                                    // Local removal follows server confirmation; removing a radio
                                    // that is not in the list leaves it unchanged.
                                    if (mFavoriteList == null) {
                                        mFavoriteList = favorites;
                                    } else {
                                        mFavoriteList.remove(radio);
                                    }
                                    // Envoi de l'event à tous les abonnés (1 : suppression)
                                    BusProvider.getBus().post(new EventRadioFavorite(radio, 1));
                                })
                                .map(favorites -> radio));
    }


}
