/*
 * Robolectric tests of RadioManager's reads: featured and nearby lists per country, search by name
 * or by artist, radio details with a 404 for an unknown uid, and a station's current and recent
 * tracks. The static uids helper maps radios to their uids in list order; GenreManagerTest uses it
 * too. Repeat fetches are checked with assertSame, so the manager must hand back its cached list
 * and not a new one.
 */
package com.vallavel.business;

import com.vallavel.TestSupport;
import com.vallavel.business.managers.RadioManager;
import com.vallavel.domain.CurrentTrack;
import com.vallavel.domain.Radio;
import com.vallavel.domain.Track;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RadioManagerTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    static List<String> uids(List<Radio> radios) {
        return radios.stream().map(Radio::getUid).collect(Collectors.toList());
    }

    @Test
    public void featuredAndNearbyFollowTheCountryAndAreCached() {
        RadioManager manager = RadioManager.getInstance();
        // The featured list follows the default Locale. That setting is JVM-wide and stays in
        // force until it is set again.
        Locale.setDefault(Locale.FRANCE);
        List<Radio> featured = manager.fetchFeaturedRadioList().toBlocking().first();
        assertEquals(Arrays.asList("radio-lumiere", "jazz-riviera", "cafe-ambient"), uids(featured));
        assertSame(featured, manager.fetchFeaturedRadioList().toBlocking().first());

        Locale.setDefault(Locale.US);
        List<Radio> nearby = manager.fetchNearbyRadioList().toBlocking().first();
        assertEquals(6, nearby.size());
        assertTrue(uids(nearby).contains("night-owl"));
        assertSame(nearby, manager.fetchNearbyRadioList().toBlocking().first());
    }

    @Test
    public void searchesByNameAndByArtist() {
        // The query JAZZ in upper case still matches Bluebird Jazz, so name search must ignore
        // case. Results must come in the order listed.
        assertEquals(Arrays.asList("bluebird-jazz", "jazz-riviera"),
                uids(RadioManager.getInstance().searchRadiosByQuery("JAZZ").toBlocking().first()));
        assertEquals(Arrays.asList("deep-current", "onde-electro", "cafe-ambient"),
                uids(RadioManager.getInstance().searchRadiosByArtist("kite echo").toBlocking().first()));
    }

    @Test
    public void radioDetailsOrNotFound() {
        Radio radio = RadioManager.getInstance().fetchRadioDetails("bluebird-jazz").toBlocking().first();
        assertEquals("Bluebird Jazz", radio.getName());
        assertEquals(Integer.valueOf(5), radio.getRank());
        assertEquals("Jazz Fusion", radio.getGenreList().get(1).getName());
        // Image index 1 is expected to become size=200 on the local test server at port 8089.
        assertEquals("http://localhost:8089/image/bluebird-jazz?size=200", radio.getImageUrl(1));
        assertTrue(radio.isVallavelRadio());
        Throwable error = TestSupport.error(RadioManager.getInstance().fetchRadioDetails("nope"));
        // An unknown uid fails with retrofit's HttpException, whose code is the HTTP status, here
        // 404.
        assertEquals(404, ((HttpException) error).code());
    }

    @Test
    public void lastTracksStartWithTheCurrentTrack() {
        RadioManager manager = RadioManager.getInstance();
        CurrentTrack current = manager.fetchCurrentTrack("wave-fm").toBlocking().first();
        List<Track> tracks = manager.fetchLastTrackList("wave-fm").toBlocking().first();
        assertEquals(4, tracks.size());
        // The current track must be the first of the four last tracks.
        assertEquals(current.getTrack().getTitle(), tracks.get(0).getTitle());
        long delay = current.getTrack().getCallbackDelayMillis();
        // The delay is in milliseconds: it must be above 0 and no more than 220 000, that is 220
        // seconds.
        assertTrue(delay > 0 && delay <= 220_000);
        // The current track's radio URL must equal the stream URL from the radio's details.
        assertEquals(manager.fetchRadioDetails("wave-fm").toBlocking().first().getStreamUrl(), current.getRadioUrl());
    }
}
