/*
 * LCE contract for the radio list that GenreRadioListPresenter fills.
 */
package com.vallavel.app.gui.views.mvpviews;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.vallavel.domain.Radio;

import java.util.List;

public interface GenreRadioListMvpView extends MvpLceView<List<Radio>> {
}
