/*
 * Loads the featured or the nearby radio list into a RadioListMvpView through the inherited
 * subscribe.
 */
package com.vallavel.app.gui.presenters;

import com.vallavel.app.gui.views.mvpviews.RadioListMvpView;
import com.vallavel.business.managers.RadioManager;
import com.vallavel.domain.Radio;

import java.util.List;

public class RadioListPresenter extends MvpRxPresenter<RadioListMvpView, List<Radio>> {

    public static final int TYPE_FEATURED = 0;
    public static final int TYPE_NEARBY = 1;

    public void fetchRadioList(int listType) {
        RadioManager manager = RadioManager.getInstance();
        // Any listType other than TYPE_NEARBY, not only TYPE_FEATURED, loads the featured list.
        subscribe(listType == TYPE_NEARBY ? manager.fetchNearbyRadioList() : manager.fetchFeaturedRadioList(), false);
    }
}
