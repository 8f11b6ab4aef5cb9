/*
 * Screen that lists genres. With a parent genre extra it shows that genre's children under the
 * parent's name. Without one it builds a bare GenreListFragment.
 */
package com.vallavel.app.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.vallavel.app.gui.fragments.GenreListFragmentBuilder;
import com.vallavel.domain.Genre;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

/**
 * Sub genres of {@code mGenreParent}, or the root genres without one.
 */
@IntentBuilder
public class GenreActivity extends SingleFragmentActivity {

    /**
     * Optional extra: when it is absent the field stays null, and the default title and root list
     * are used.
     */
    @Extra("genreParent")
    @Nullable
    Genre mGenreParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mGenreParent != null) {
            setTitle(mGenreParent.getName());
        }
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        GenreListFragmentBuilder builder = new GenreListFragmentBuilder();
        // Example: with no extra the builder is built bare; with a parent genre "Jazz",
        // parentGenre receives it before build().
        return mGenreParent == null ? builder.build() : builder.parentGenre(mGenreParent).build();
    }

    @Override
    protected void injectDependencies(Intent intent) {
        GenreActivityIntentBuilder.inject(intent, this);
    }
}
