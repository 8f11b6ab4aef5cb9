/*
 * Screen that lists the radios for one artist. The artist is read from the intent and used for
 * both the title and the hosted SearchArtistFragment.
 */
package com.vallavel.app.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.vallavel.app.gui.fragments.SearchArtistFragmentBuilder;
import com.vallavel.domain.Artist;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

/**
 * Radios that play {@code mArtist}, titled with the artist name.
 */
@IntentBuilder
public class ArtistDetailsActivity extends SingleFragmentActivity {

    /**
     * Set from the "artist" extra by injectDependencies. That runs before super.onCreate and
     * before createFragment, so both can read it.
     */
    @Extra("artist")
    Artist mArtist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(mArtist.getName());
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        // The fragment receives the same artist and starts the artist search itself.
        return new SearchArtistFragmentBuilder().artist(mArtist).build();
    }

    @Override
    protected void injectDependencies(Intent intent) {
        ArtistDetailsActivityIntentBuilder.inject(intent, this);
    }
}
