/*
 * Static helpers that turn a track or radio into outgoing intents: store and web searches that use
 * the track's title and artist, URL-encoded, as the query, and plain-text shares sent through
 * ACTION_SEND.
 */
package com.vallavel.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.vallavel.app.gui.adapters.TrackListAdapter;
import com.vallavel.domain.Radio;
import com.vallavel.domain.Track;

import org.apache.commons.lang3.StringUtils;

public final class Utils {

    private Utils() {
    }

    /**
     * Runs a track action of TrackListAdapter: store search, web search or share. Other codes do
     * nothing.
     */
    public static void handleActionType(Activity activity, Radio radio, Track track, int actionType) {
        // Encoded once before the switch so spaces and symbols survive in the query string; for
        // example, "A & B" becomes "A%20%26%20B".
        String query = Uri.encode(track.getTitleArtist());
        switch (actionType) {
            case TrackListAdapter.ACTION_TYPE_SEARCH_STORE:
                // The market scheme is opened by the installed app store; startActivity throws
                // ActivityNotFoundException when no activity handles the intent.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + query)));
                break;
            case TrackListAdapter.ACTION_TYPE_SEARCH_WEB:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + query)));
                break;
            case TrackListAdapter.ACTION_TYPE_SHARE:
                // The share text appends the radio's name to "title - artist".
                activity.startActivity(getShareIntent(track.getTitleArtist() + " - " + radio.getName()));
                break;
        }
    }

    public static Intent getRadioShareIntent(Radio radio) {
        // defaultString turns a missing page URL into an empty string, and trim then drops the
        // trailing space, so a radio without a page shares just its name.
        return getShareIntent(StringUtils.trim(radio.getName() + " " + StringUtils.defaultString(radio.getPageUrl())));
    }

    private static Intent getShareIntent(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }
}
