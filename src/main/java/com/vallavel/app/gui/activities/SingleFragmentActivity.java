/*
 * Base screen: a toolbar used as the action bar over one container, filled once with the fragment
 * from createFragment. Subclasses read their intent extras in injectDependencies, which runs
 * before anything else. The base also handles the up button and posts a lifecycle event to the bus
 * on each resume and pause.
 */
package com.vallavel.app.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.vallavel.app.R;
import com.vallavel.app.bus.EventActivityLifecycle;
import com.vallavel.basemodule.bus.BusProvider;

/**
 * Screen made of a toolbar and one fragment, created once by createFragment.
 */
public abstract class SingleFragmentActivity extends AppCompatActivity {

    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first, before super.onCreate and createFragment, so injected fields are already set
        // when subclass onCreate code and createFragment read them.
        injectDependencies(getIntent());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        mToolbar = (Toolbar) findViewById(R.id.rad_activity_toolbar);
        setSupportActionBar(mToolbar);
        // The up arrow is on by default; subclasses that need none turn it off after calling
        // super.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On recreation the fragment manager restores the earlier fragment, so adding another
        // would put two in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rad_activity_fragment_container, createFragment(getIntent()))
                    .commit();
        }
    }

    protected abstract Fragment createFragment(Intent intent);

    /**
     * Subclasses may return another layout, but it must still contain the toolbar and container
     * ids used in onCreate.
     */
    protected int getLayoutResId() {
        return R.layout.rad_activity_fragment;
    }

    protected void injectDependencies(Intent intent) {
    }

    protected Toolbar getMainToolBar() {
        return mToolbar;
    }

    /**
     * For layouts whose container fills the screen under the toolbar: the toolbar is drawn over the
     * content.
     */
    protected void replaceMainToolbarWithPadding(Toolbar toolbar) {
        // Only raises the toolbar in drawing order; it adds no padding and leaves the action bar
        // as it is.
        toolbar.bringToFront();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen instead of navigating to a parent activity.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted after the superclass resume, and the pause event before the superclass pause, so
        // listeners see 1 and then 0 in that order.
        BusProvider.getBus().post(new EventActivityLifecycle(1));
    }

    @Override
    protected void onPause() {
        BusProvider.getBus().post(new EventActivityLifecycle(0));
        super.onPause();
    }
}
