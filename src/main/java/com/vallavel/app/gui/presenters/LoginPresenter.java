/*
 * Runs an email or Facebook-token login and reports it to a LoginMvpView. Both entry points go
 * through subscribe, which turns loading on, applies AndroidSchedulerTransformer, then turns
 * loading off and reports either the account or the error. An HTTP 401 is reported apart from
 * every other failure. Each callback first checks that a view is attached, so a result arriving
 * while no view is attached is dropped.
 */
package com.vallavel.app.gui.presenters;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.vallavel.app.gui.views.mvpviews.LoginMvpView;
import com.vallavel.business.managers.SessionManager;
import com.vallavel.domain.Account;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscription;

public class LoginPresenter extends MvpBasePresenter<LoginMvpView> {

    /**
     * Kept so that detachView can cancel the login in progress.
     */
    private Subscription mSubscription;

    public void login(String email, String password) {
        subscribe(SessionManager.getInstance().login(email, password));
    }

    public void loginFacebook(String token) {
        subscribe(SessionManager.getInstance().loginFacebook(token));
    }

    private void subscribe(Observable<Account> observable) {
        if (isViewAttached()) {
            getView().onLoginLoading(true);
        }
        mSubscription = observable.compose(new AndroidSchedulerTransformer<Account>())
                .subscribe(account -> {
                    if (isViewAttached()) {
                        getView().onLoginLoading(false);
                        getView().onLoginSuccess(account);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().onLoginLoading(false);
                        // A 401 (Unauthorized) response gets its own callback; any other error,
                        // including one that is not an HTTP error, goes to onLoginFail.
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            getView().onLoginFailUnauthorized(e);
                        } else {
                            getView().onLoginFail(e);
                        }
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // With retainInstance the presenter outlives the view, so the login keeps running and its
        // callbacks reach whichever view is attached when it finishes.
        if (!retainInstance && mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
