/*
 * Keeps the signed-in account in Hawk storage and announces changes on the bus. Both login paths
 * call ServerApi and, on success, store the account and post EventLogin before the subscriber
 * receives it. logout deletes the account and posts EventLogout. A session is valid exactly when
 * an account is stored.
 */
package com.vallavel.business.managers;

import com.orhanobut.hawk.Hawk;
import com.vallavel.basemodule.bus.BusProvider;
import com.vallavel.business.bus.EventLogin;
import com.vallavel.business.bus.EventLogout;
import com.vallavel.business.net.ServerApi;
import com.vallavel.domain.Account;

import rx.Observable;

/**
 * Keeps the signed-in account with Hawk, so the session lasts across starts.
 */
public class SessionManager {

    private static final String KEY_ACCOUNT = "account";

    private static SessionManager sSharedInstance;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new SessionManager();
        }
        return sSharedInstance;
    }

    public Account getAccount() {
        // Hawk returns the given default, null, when nothing is stored under the key.
        return Hawk.get(KEY_ACCOUNT, null);
    }

    public boolean isSessionValid() {
        return getAccount() != null;
    }

    /**
     * Emits the account, or an error when signed out (checked on subscription).
     */
    public Observable<Account> getSessionOrError() {
        // defer reads storage at subscription time, so an observable built before sign-in still
        // sees the account.
        return Observable.defer(() -> {
            Account account = getAccount();
            return account != null
                    ? Observable.just(account)
                    : Observable.<Account>error(new IllegalStateException("Not signed in"));
        });
    }

    public Observable<Account> login(String email, String password) {
        // The account is saved only when the server call emits, so an error leaves the stored
        // session unchanged.
        return ServerApi.getInstance().login(email, password).doOnNext(this::onLogin);
    }

    public Observable<Account> loginFacebook(String token) {
        return ServerApi.getInstance().loginFacebook(token).doOnNext(this::onLogin);
    }

    public void logout() {
        // The account is deleted before the event is posted, so subscribers that react to
        // EventLogout already see no session.
        Hawk.delete(KEY_ACCOUNT);
        BusProvider.getBus().post(new EventLogout());
    }

    private void onLogin(Account account) {
        Hawk.put(KEY_ACCOUNT, account);
        BusProvider.getBus().post(new EventLogin());
    }
}
