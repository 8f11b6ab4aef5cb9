/*
 * Full-screen player screen for one radio, which slides up on open and slides down on close. The
 * generated PlayerActivityIntentBuilder fills mRadio from the intent's "radio" extra through
 * injectDependencies, which has to run before super.onCreate returns because onCreate reads the
 * field right after. The radio's name becomes the title and the radio is handed to a new
 * PlayerFragment. The toolbar is made transparent with a close icon, and the cast menu is inflated
 * before the parent wires its route button.
 */
package com.vallavel.app.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.vallavel.app.R;
import com.vallavel.app.gui.fragments.PlayerFragment;
import com.vallavel.app.gui.fragments.PlayerFragmentBuilder;
import com.vallavel.domain.Radio;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class PlayerActivity extends CastSingleFragmentActivity {

    /**
     * Filled from the "radio" extra by injectDependencies; onCreate and createFragment both read
     * it.
     */
    @Extra("radio")
    @NonNull
    Radio mRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enter transition: this screen slides up while the previous one stays in place, matched
        // by the reverse pair set in finish.
        overridePendingTransition(R.anim.rad_slide_in_up, R.anim.rad_stay);

        setTitle(mRadio.getName());

        replaceMainToolbarWithPadding(getMainToolBar());
        getMainToolBar().setBackgroundResource(R.color.rad_pal_transparent);
        getMainToolBar().setNavigationIcon(R.drawable.rad_ic_close_24dp_white);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflated before super so the route item exists when CastSingleFragmentActivity looks it
        // up.
        getMenuInflater().inflate(R.menu.rad_menu_player_cast, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish so the slide-down exit replaces the default closing
        // transition.
        overridePendingTransition(R.anim.rad_stay, R.anim.rad_slide_out_down);
    }

    @Override
    protected PlayerFragment createFragment(Intent intent) {
        return new PlayerFragmentBuilder(mRadio).build();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.rad_activity_fragment_overlay_no_player;
    }

    @Override
    protected void injectDependencies(Intent intent) {
        PlayerActivityIntentBuilder.inject(intent, this);
    }
}
