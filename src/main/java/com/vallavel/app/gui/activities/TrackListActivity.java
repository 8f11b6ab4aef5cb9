/*
 * Screen for the recent tracks of one radio. The radio from the intent sets the title and is
 * handed to TrackListBlurFragment.
 */
package com.vallavel.app.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.vallavel.app.gui.fragments.TrackListBlurFragmentBuilder;
import com.vallavel.domain.Radio;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

/**
 * Last tracks of {@code mRadio} over the blurred cover of its current track.
 */
@IntentBuilder
public class TrackListActivity extends SingleFragmentActivity {

    /**
     * Injected from the "radio" extra before onCreate and createFragment run.
     */
    @Extra("radio")
    Radio mRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(mRadio.getName());
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        // The radio is a required constructor argument of the fragment builder.
        return new TrackListBlurFragmentBuilder(mRadio).build();
    }

    @Override
    protected void injectDependencies(Intent intent) {
        TrackListActivityIntentBuilder.inject(intent, this);
    }
}
