/*
 * Loads the radios of one genre into a GenreRadioListMvpView through the inherited subscribe,
 * which cancels any earlier load and never flags it as pull-to-refresh.
 */
package com.vallavel.app.gui.presenters;

import com.vallavel.app.gui.views.mvpviews.GenreRadioListMvpView;
import com.vallavel.business.managers.GenreManager;
import com.vallavel.domain.Radio;

import java.util.List;

public class GenreRadioListPresenter extends MvpRxPresenter<GenreRadioListMvpView, List<Radio>> {

    public void fetchRadioForGenre(Integer genreId) {
        subscribe(GenreManager.getInstance().fetchRadioListForGenre(genreId), false);
    }
}
