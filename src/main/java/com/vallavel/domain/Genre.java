/*
 * Gson-mapped music genre that can also be written to a Parcel. Its id feeds ServerApi's genre
 * paths, and the Parcelable methods delegate to the GenreParcelablePlease helper.
 */
package com.vallavel.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

/**
 * A music genre; root genres hold sub genres.
 */
@ParcelablePlease
public class Genre implements Parcelable {

    /**
     * Integer rather than int, so a reply without an id leaves null instead of 0.
     */
    @SerializedName("Id")
    Integer mId;

    @SerializedName("Name")
    String mName;

    public Integer getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GenreParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel source) {
            // The empty instance is filled by the helper in the same field order that
            // writeToParcel used.
            Genre target = new Genre();
            GenreParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };
}
