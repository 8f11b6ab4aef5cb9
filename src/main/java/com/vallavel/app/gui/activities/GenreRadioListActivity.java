/*
 * Screen for the radios of one genre. The genre comes from the intent and sets the title and the
 * fragment argument.
 */
package com.vallavel.app.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.vallavel.app.gui.fragments.GenreRadioListFragmentBuilder;
import com.vallavel.domain.Genre;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

/**
 * Radios of the genre {@code mGenre}.
 */
@IntentBuilder
public class GenreRadioListActivity extends SingleFragmentActivity {

    /**
     * Injected from the "genre" extra before onCreate and createFragment read it.
     */
    @Extra("genre")
    Genre mGenre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(mGenre.getName());
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        // The builder's constructor takes the genre, so the fragment cannot be built without one.
        return new GenreRadioListFragmentBuilder(mGenre).build();
    }

    @Override
    protected void injectDependencies(Intent intent) {
        GenreRadioListActivityIntentBuilder.inject(intent, this);
    }
}
