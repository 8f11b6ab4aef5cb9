/*
 * Loads a radio's top artists directly from ServerApi rather than through a manager, into a
 * TopArtistListMvpView through the inherited subscribe.
 */
package com.vallavel.app.gui.presenters;

import com.vallavel.app.gui.views.mvpviews.TopArtistListMvpView;
import com.vallavel.business.net.ServerApi;
import com.vallavel.domain.Artist;

import java.util.List;

public class TopArtistListPresenter extends MvpRxPresenter<TopArtistListMvpView, List<Artist>> {

    public void fetchTopArtistList(String radioUid) {
        subscribe(ServerApi.getInstance().fetchTopArtistList(radioUid), false);
    }
}
