/*
 * Holds one web radio as Gson fills it from JSON keys named in @SerializedName, and exposes its
 * fields only through getters. Equality and hashing look only at the UID, so radios with the same
 * UID but different names or ranks count as equal. Parceling goes through the generated
 * RadioParcelablePlease helper, which works on the package-private fields, and CREATOR rebuilds an
 * empty Radio from a Parcel.
 */
package com.vallavel.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * Information for a web radio.
 */
@ParcelablePlease
public class Radio implements Parcelable {

    @SerializedName("UID")
    String mUid;

    /**
     * A primitive boolean, so it stays false when the JSON has no IsVallavel key.
     */
    @SerializedName("IsVallavel")
    boolean mIsVallavelRadio;

    @SerializedName("Name")
    String mName;

    @SerializedName("Description")
    String mDescription;

    @SerializedName("ImageUrl")
    String mImageUrl;

    /**
     * A boxed Integer, so it stays null when Rank is absent, and unboxing getRank() to int would
     * then throw.
     */
    @SerializedName("Rank")
    Integer mRank;

    @SerializedName("StreamUrl")
    String mStreamUrl;

    @SerializedName("ArtistName")
    @Nullable
    String mCurrentlyPlayingArtistName;

    @SerializedName("TrackTitle")
    @Nullable
    String mCurrentlyPlayingTrackTitle;

    @SerializedName("Styles")
    @Nullable
    List<Genre> mGenreList;

    @SerializedName("VallavelWebsiteUrl")
    String mPageUrl;


    @Nullable
    public String getCurrentlyPlayingArtistName() {
        return mCurrentlyPlayingArtistName;
    }

    @Nullable
    public String getCurrentlyPlayingTrackTitle() {
        return mCurrentlyPlayingTrackTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    @Nullable
    public List<Genre> getGenreList() {
        return mGenreList;
    }

    /**
     * The stored URL is not returned as is; Image.getUrl derives a URL for the requested size on
     * every call.
     */
    public String getImageUrl(final int imageSize) {
        return Image.getUrl(mImageUrl, imageSize);
    }

    public String getName() {
        return mName;
    }

    public String getPageUrl() {
        return mPageUrl;
    }

    public Integer getRank() {
        return mRank;
    }

    public String getStreamUrl() {
        return mStreamUrl;
    }

    public String getUid() {
        return mUid;
    }

    public boolean isVallavelRadio() {
        return mIsVallavelRadio;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

    //region Equals and Hashcode

    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        final Radio radio = (Radio) object;

        // Two radios that both have a null UID compare equal.
        return mUid != null ? mUid.equals(radio.mUid) : radio.mUid == null;

    }

    @Override
    public int hashCode() {
        // Matches equals: a null UID hashes to 0, so equal radios always share a hash.
        return mUid != null ? mUid.hashCode() : 0;
    }

    //endregion


    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        RadioParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Radio> CREATOR = new Creator<Radio>() {
        @Override
        public Radio createFromParcel(final Parcel source) {
            // The no-arg constructor leaves every field at its default until readFromParcel fills
            // it, using the same generated helper as writeToParcel.
            Radio target = new Radio();
            RadioParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Radio[] newArray(final int size) {
            return new Radio[size];
        }
    };

    //endregion
}
