/*
 * Gson-mapped artist that can also be written to a Parcel. The Parcelable methods delegate to the
 * ArtistParcelablePlease helper, and the image URL gets its size on request through Image.
 */
package com.vallavel.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

/**
 * An artist played by radios.
 */
@ParcelablePlease
public class Artist implements Parcelable {

    /**
     * Fields stay package-private so the ParcelablePlease helper in the same package can read and
     * write them.
     */
    @SerializedName("Name")
    String mName;

    @SerializedName("ImageUrl")
    String mImageUrl;

    public String getName() {
        return mName;
    }

    /**
     * imageSize is an index from 0 to 3 into Image's width table, and a missing image URL gives
     * null.
     */
    public String getImageUrl(int imageSize) {
        return Image.getUrl(mImageUrl, imageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ArtistParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel source) {
            // The empty instance is filled by the helper, which reads fields in the same order
            // that writeToParcel wrote them.
            Artist target = new Artist();
            ArtistParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };
}
