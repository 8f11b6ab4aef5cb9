/*
 * Immutable bus event that carries one search query string.
 */
package com.vallavel.app.bus;

public class EventSearch {

    private final String mQuery;

    public EventSearch(String query) {
        mQuery = query;
    }

    public String getQuery() {
        return mQuery;
    }
}
