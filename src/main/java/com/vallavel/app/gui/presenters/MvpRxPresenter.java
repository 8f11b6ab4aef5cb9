/*
 * Base of the list and detail presenters: a subclass passes an Observable to subscribe, which
 * shows loading, cancels the previous request and subscribes to the new one. Only one subscription
 * is held at a time, and detaching the view cancels it whether or not the instance is retained.
 */
package com.vallavel.app.gui.presenters;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Feeds an Observable's result to an LCE view: loading, then data and content, or the error.
 */
public class MvpRxPresenter<V extends MvpLceView<M>, M> extends MvpBasePresenter<V> {

    private Subscription mSubscription;

    protected void subscribe(Observable<M> observable, final boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // Cancelling first means only the latest request can reach the view, so a slow earlier
        // response cannot overwrite newer data.
        unsubscribe();
        mSubscription = observable.compose(new AndroidSchedulerTransformer<M>()).subscribe(new Subscriber<M>() {
            // Completion leaves the view as it is, so an Observable that completes without
            // emitting leaves the view in its loading state.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().showError(e, pullToRefresh);
                }
            }

            @Override
            public void onNext(M data) {
                if (isViewAttached()) {
                    getView().setData(data);
                    getView().showContent();
                }
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        unsubscribe();
    }

    private void unsubscribe() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
