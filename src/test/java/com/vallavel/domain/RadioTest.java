/*
 * Checks that a Radio fetched through RadioManager comes back intact after being written to an
 * Android Parcel and read again. It also checks that Radio equality goes by uid only: a
 * Gson-parsed radio with the same UID but another Name is equal, and one with another UID is not.
 */
package com.vallavel.domain;

import android.os.Parcel;

import com.google.gson.Gson;
import com.vallavel.TestSupport;
import com.vallavel.business.managers.RadioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    @Test
    public void goesThroughAParcelAndEqualsByUid() {
        TestSupport.reset();
        Radio radio = RadioManager.getInstance().fetchRadioDetails("wave-fm").toBlocking().first();
        Parcel parcel = Parcel.obtain();
        radio.writeToParcel(parcel, 0);
        // Reading must start from position 0, where writeToParcel began; otherwise
        // createFromParcel reads past the data.
        parcel.setDataPosition(0);
        Radio copy = Radio.CREATOR.createFromParcel(parcel);
        assertEquals(radio.getName(), copy.getName());
        assertEquals(radio.getStreamUrl(), copy.getStreamUrl());
        assertEquals("Classic Rock", copy.getGenreList().get(1).getName());

        Gson gson = new Gson();
        assertEquals(radio, gson.fromJson("{\"UID\":\"wave-fm\",\"Name\":\"Other\"}", Radio.class));
        assertNotEquals(radio, gson.fromJson("{\"UID\":\"night-owl\"}", Radio.class));
    }
}
