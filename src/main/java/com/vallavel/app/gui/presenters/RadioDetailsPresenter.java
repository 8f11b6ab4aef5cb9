/*
 * Loads one radio's details by uid into a RadioDetailsMvpView through the inherited subscribe,
 * never as pull-to-refresh.
 */
package com.vallavel.app.gui.presenters;

import com.vallavel.app.gui.views.mvpviews.RadioDetailsMvpView;
import com.vallavel.business.managers.RadioManager;
import com.vallavel.domain.Radio;

public class RadioDetailsPresenter extends MvpRxPresenter<RadioDetailsMvpView, Radio> {

    public void fetchRadioDetails(String uid) {
        subscribe(RadioManager.getInstance().fetchRadioDetails(uid), false);
    }
}
