/*
 * Entry screen that hosts HomeFragment. It also owns the main options menu: search opens
 * SearchActivity, and logout ends the session. The logout item is shown only while SessionManager
 * reports a valid session. The menu is rebuilt on each resume and after logout, so its visibility
 * follows the session.
 */
package com.vallavel.app.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.vallavel.app.R;
import com.vallavel.app.gui.fragments.HomeFragment;
import com.vallavel.business.managers.SessionManager;

import se.emilsjolander.intentbuilder.IntentBuilder;

/**
 * Launcher: the home tabs, search, the cast button and log out while signed in.
 */
@IntentBuilder
public class MainActivity extends CastSingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the up arrow that SingleFragmentActivity enables, since this first screen has
        // no screen to go back to.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        return new HomeFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session may have changed on another screen.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rad_menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidate, so this visibility check runs again on resume and after
        // logout.
        menu.findItem(R.id.rad_menu_main_logout).setVisible(SessionManager.getInstance().isSessionValid());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rad_menu_main_search:
                startActivity(new SearchActivityIntentBuilder().build(this));
                return true;
            case R.id.rad_menu_main_logout:
                // The session ends first, then the menu is invalidated, so the rebuilt menu sees
                // an invalid session and hides logout right away.
                SessionManager.getInstance().logout();
                supportInvalidateOptionsMenu();
                return true;
        }
        // Item ids not handled above go to the base class.
        return super.onOptionsItemSelected(item);
    }
}
