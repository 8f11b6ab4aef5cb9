/*
 * LCE contract for a list of radios, plus callbacks for not being connected and for one radio
 * being added or removed.
 */
package com.vallavel.app.gui.views.mvpviews;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.vallavel.domain.Radio;

import java.util.List;

public interface FavoriteListMvpView extends MvpLceView<List<Radio>> {

    void onNotConnected();

    void onAdd(Radio radio);

    void onRemove(Radio radio);
}
