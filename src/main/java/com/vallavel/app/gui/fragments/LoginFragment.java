/*
 * Signs the user in with either email and password or the Facebook login button, and passes the
 * credentials or the Facebook access token to a LoginPresenter. The presenter answers through the
 * view callbacks. Loading shows or cancels a progress dialog, and success finishes the hosting
 * activity with a zoom-out transition. A generic failure shows an error dialog, and an
 * unauthorized failure marks both input fields. Every failure callback also logs out of the
 * Facebook session.
 */
package com.vallavel.app.gui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoButton;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.vallavel.app.BuildConfig;
import com.vallavel.app.R;
import com.vallavel.app.gui.presenters.LoginPresenter;
import com.vallavel.app.gui.views.mvpviews.LoginMvpView;
import com.vallavel.app.helpers.DialogHelper;
import com.vallavel.domain.Account;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginFragment extends MvpFragment<LoginMvpView, LoginPresenter> implements LoginMvpView {

    @Bind(R.id.rad_fragment_login_email_address_edit_text)
    MaterialEditText mEmailAddressEditText;

    @Bind(R.id.rad_fragment_login_password_edit_text)
    MaterialEditText mPasswordEditText;

    @Bind(R.id.rad_fragment_login_facebook_login_button)
    LoginButton mFacebookLoginButton;

    @Bind(R.id.rad_fragment_login_login_button)
    RobotoButton mLoginButton;

    /**
     * Routes the Facebook login activity result to the callback registered on the button; it is
     * created in onViewCreated.
     */
    private CallbackManager mCallbackManager;

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefill test credentials in debug builds
        if (BuildConfig.DEBUG) {
            mEmailAddressEditText.setText("test.user@mail.example");
            mPasswordEditText.setText("PASSWORD_PLACEHOLDER");
        }
        // The manager has to exist before registerCallback below, because the button's callback is
        // attached to it.
        mCallbackManager = CallbackManager.Factory.create();

        // Binding the button to this fragment makes the login result come back through this
        // fragment's onActivityResult.
        mFacebookLoginButton.setFragment(this);
        mFacebookLoginButton.setReadPermissions("email");
        mFacebookLoginButton.registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Only the token string is passed on, and the presenter signs in with it.
                        String token = loginResult.getAccessToken().getToken();
                        getPresenter().loginFacebook(token);
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled or failed Facebook login clears the Facebook session through
                        // LoginManager.
                        LoginManager.getInstance().logOut();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        LoginManager.getInstance().logOut();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding is what lets the Facebook callback registered in onViewCreated receive
        // the login result.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.rad_fragment_login_login_button)
    public void onLoginClick(View view) {
        final String email = mEmailAddressEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        getPresenter().login(email, password);
    }

    /**
     * Finishes the hosting activity with no enter animation and rad_zoom_out as the exit
     * animation. The transition call has to come after finish so that it applies to this exit.
     */
    private void launchMainActivity() {
        getActivity().finish();
        getActivity().overridePendingTransition(0, R.anim.rad_zoom_out);
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.rad_fragment_login;
    }

    @Override
    public void onLoginSuccess(Account account) {
        launchMainActivity();
    }

    @Override
    public void onLoginFail(Throwable e) {
        showDialog(DialogHelper.getGenericErrorDialog(getActivity()).build());
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onLoginFailUnauthorized(Throwable e) {
        // A single space puts the email field into its error state with no visible message, so
        // only the password field shows the error text.
        mEmailAddressEditText.setError(" ");
        mPasswordEditText.setError(getString(R.string.rad_login_error));
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onLoginLoading(boolean isLoading) {
        if (isLoading) {
            showDialog(DialogHelper.getProgressDialog(getActivity()).build());
        } else {
            cancelDialog();
        }
    }
}
