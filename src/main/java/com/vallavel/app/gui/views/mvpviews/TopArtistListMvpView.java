/*
 * LCE contract for a radio's top artists, filled by TopArtistListPresenter.
 */
package com.vallavel.app.gui.views.mvpviews;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.vallavel.domain.Artist;

import java.util.List;

public interface TopArtistListMvpView extends MvpLceView<List<Artist>> {
}
