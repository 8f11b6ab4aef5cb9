/*
 * LCE contract for one radio, filled by RadioDetailsPresenter.
 */
package com.vallavel.app.gui.views.mvpviews;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.vallavel.domain.Radio;

public interface RadioDetailsMvpView extends MvpLceView<Radio> {
}
