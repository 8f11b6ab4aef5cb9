package com.vallavel.app.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.vallavel.app.gui.fragments.SearchFragment;

import se.emilsjolander.intentbuilder.IntentBuilder;

/**
 * Search screen; SearchFragment has its own back button and search box, so the toolbar is hidden.
 */
@IntentBuilder
public class SearchActivity extends SingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar only exists after super.onCreate has set the content view and looked it up.
        getMainToolBar().setVisibility(View.GONE);
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        return new SearchFragment();
    }
}
