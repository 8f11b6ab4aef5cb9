/*
 * Hosts a new LoginFragment in SingleFragmentActivity's toolbar-and-container layout. It reads no
 * extras, so the inherited no-op injectDependencies is left as is.
 */
package com.vallavel.app.gui.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.vallavel.app.gui.fragments.LoginFragment;

import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class LoginActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment(Intent intent) {
        return new LoginFragment();
    }
}
