/*
 * LCE contract for a list of genres, filled by GenreListPresenter.
 */
package com.vallavel.app.gui.views.mvpviews;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.vallavel.domain.Genre;

import java.util.List;

public interface GenreMvpView extends MvpLceView<List<Genre>> {
}
