package com.vallavel.domain;

import com.google.gson.annotations.SerializedName;

/**
 * A signed-in user; the token authorises the account's calls.
 */
public class Account {

    @SerializedName("UID")
    String mUid;

    /**
     * Sent as the "token" query value of the favorites calls, together with the uid.
     */
    @SerializedName("Token")
    String mToken;

    public String getUid() {
        return mUid;
    }

    public String getToken() {
        return mToken;
    }
}
