package com.vallavel.domain;

import com.google.gson.annotations.SerializedName;

/**
 * The track on air on a radio; the radio is known by its stream URL.
 */
public class CurrentTrack {

    @SerializedName("Track")
    Track mTrack;

    /**
     * Identifies the radio by its stream URL, the value Radio.getStreamUrl() gives.
     */
    @SerializedName("RadioUrl")
    String mRadioUrl;

    public Track getTrack() {
        return mTrack;
    }

    public String getRadioUrl() {
        return mRadioUrl;
    }
}
