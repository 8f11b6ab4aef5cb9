/*
 * Callbacks that LoginPresenter drives: loading toggled around each login, then the account, a 401
 * refusal or any other failure.
 */
package com.vallavel.app.gui.views.mvpviews;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallavel.domain.Account;

public interface LoginMvpView extends MvpView {

    void onLoginSuccess(Account account);

    void onLoginFail(Throwable e);

    void onLoginFailUnauthorized(Throwable e);

    void onLoginLoading(boolean isLoading);
}
