package com.vallavel.domain;

import com.google.gson.annotations.SerializedName;

/**
 * A track broadcast by a radio.
 */
public class Track {

    @SerializedName("Title")
    String mTitle;

    @SerializedName("ArtistName")
    String mArtistName;

    @SerializedName("CoverUrl")
    String mCoverUrl;

    /**
     * Milliseconds until the next track; only set on a current track.
     */
    @SerializedName("CallbackDelay")
    long mCallbackDelay;

    public String getTitle() {
        return mTitle;
    }

    public String getArtistName() {
        return mArtistName;
    }

    /**
     * @return "title - artist", or null when one of them is missing
     */
    public String getTitleArtist() {
        // Null if either part is missing, never a half-built text.
        return mTitle != null && mArtistName != null ? mTitle + " - " + mArtistName : null;
    }

    /**
     * imageSize is an index into Image's sizes (0 to 3), not pixels.
     */
    public String getCoverUrl(int imageSize) {
        return Image.getUrl(mCoverUrl, imageSize);
    }

    public long getCallbackDelayMillis() {
        // Zero when the server sends no delay, the long default.
        return mCallbackDelay;
    }
}
