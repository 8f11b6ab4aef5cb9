/*
 * Presenter for the favorites page. It loads the favorites list only while the session is valid,
 * and otherwise tells the view it is not connected. It is registered on the bus only while a view
 * is attached. Favorite add and remove events go to the view, a login reloads the list, and a
 * logout shows the not-connected state.
 */
package com.vallavel.app.gui.presenters;

import com.squareup.otto.Subscribe;
import com.vallavel.app.gui.views.mvpviews.FavoriteListMvpView;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.business.bus.EventLogin;
import com.vallavel.business.bus.EventLogout;
import com.vallavel.business.bus.EventRadioFavorite;
import com.vallavel.business.managers.FavoriteManager;
import com.vallavel.business.managers.SessionManager;
import com.vallavel.domain.Radio;

import java.util.List;

public class FavoriteListPresenter extends MvpRxPresenter<FavoriteListMvpView, List<Radio>> {

    public void fetchFavoriteList(boolean pullToRefresh) {
        // With no valid session nothing is requested; if a view is attached, it is told
        // onNotConnected.
        if (SessionManager.getInstance().isSessionValid()) {
            subscribe(FavoriteManager.getInstance().fetchFavoriteList(), pullToRefresh);
        } else if (isViewAttached()) {
            getView().onNotConnected();
        }
    }

    @Override
    public void attachView(FavoriteListMvpView view) {
        super.attachView(view);
        // Registered after the view is attached, so events handled from here on can reach it.
        BusProvider.getBus().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unregistered before detaching, so no bus event comes in between.
        BusProvider.getBus().unregister(this);
        super.detachView(retainInstance);
    }

    @Subscribe
    public void onEventRadioFavorite(EventRadioFavorite event) {
        if (!isViewAttached()) {
            return;
        }
        // State 0 adds the radio to the view and state 1 removes it; any other state is ignored.
        if (event.getState() == 0) {
            getView().onAdd(event.getRadio());
        } else if (event.getState() == 1) {
            getView().onRemove(event.getRadio());
        }
    }

    @Subscribe
    public void onEventLogin(EventLogin event) {
        // Runs the session check again, so a login reloads the list as a normal load.
        fetchFavoriteList(false);
    }

    @Subscribe
    public void onEventLogout(EventLogout event) {
        // Checked because this handler can run while no view is attached.
        if (isViewAttached()) {
            getView().onNotConnected();
        }
    }
}
