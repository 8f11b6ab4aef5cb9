/*
 * Details screen for one radio. The radio from the intent sets the title and is passed to
 * RadioDetailsFragment.
 */
package com.vallavel.app.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.vallavel.app.gui.fragments.RadioDetailsFragmentBuilder;
import com.vallavel.domain.Radio;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

/**
 * Details of {@code mRadio}.
 */
@IntentBuilder
public class RadioDetailsActivity extends SingleFragmentActivity {

    /**
     * Injected from the "radio" extra before onCreate and createFragment use it.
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
        // The builder takes the radio as a required constructor argument.
        return new RadioDetailsFragmentBuilder(mRadio).build();
    }

    @Override
    protected void injectDependencies(Intent intent) {
        RadioDetailsActivityIntentBuilder.inject(intent, this);
    }
}
