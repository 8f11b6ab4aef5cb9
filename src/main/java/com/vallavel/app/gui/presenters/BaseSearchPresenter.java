package com.vallavel.app.gui.presenters;

import com.vallavel.app.gui.views.mvpviews.BaseSearchMvpView;
import com.vallavel.domain.Radio;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Lists the radios that a source gives for a query (a search term, an artist name or a radio uid).
 */
public class BaseSearchPresenter<V extends BaseSearchMvpView> extends MvpRxPresenter<V, List<Radio>> {

    private final Func1<String, Observable<List<Radio>>> mSource;

    public BaseSearchPresenter(Func1<String, Observable<List<Radio>>> source) {
        mSource = source;
    }

    /**
     * Each call subscribes to a fresh observable from the source. pullToRefresh is passed on to
     * subscribe.
     */
    public void search(String query, boolean pullToRefresh) {
        subscribe(mSource.call(query), pullToRefresh);
    }
}
