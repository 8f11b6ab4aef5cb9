/*
 * Loads the root genres or one genre's sub-genres into a GenreMvpView through the inherited
 * subscribe, which cancels any earlier load; neither load is shown as pull-to-refresh.
 */
package com.vallavel.app.gui.presenters;

import com.vallavel.app.gui.views.mvpviews.GenreMvpView;
import com.vallavel.business.managers.GenreManager;
import com.vallavel.domain.Genre;

import java.util.List;

public class GenreListPresenter extends MvpRxPresenter<GenreMvpView, List<Genre>> {

    public void fetchRootGenreList() {
        subscribe(GenreManager.getInstance().fetchRootGenre(), false);
    }

    public void fetchSubGenreList(Integer genreId) {
        subscribe(GenreManager.getInstance().fetchSubGenre(genreId), false);
    }
}
