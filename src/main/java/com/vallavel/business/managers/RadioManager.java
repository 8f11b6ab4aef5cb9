package com.vallavel.business.managers;

import com.vallavel.business.net.ServerApi;
import com.vallavel.domain.CountryCode;
import com.vallavel.domain.CurrentTrack;
import com.vallavel.domain.LanguageCode;
import com.vallavel.domain.Radio;
import com.vallavel.domain.Track;

import java.util.List;

import rx.Observable;

/**
 * Manager allowing to fetch radio information.
 */
public class RadioManager {

    /**
     * Created lazily by getInstance() and kept for the life of the process; the check-then-assign
     * there has no locking, so calls are expected from one thread.
     */
    private static RadioManager sSharedInstance;

    private List<Radio> mFeaturedRadioList;

    private List<Radio> mNearbyRadioList;

    private RadioManager() {
        // nothing to do
    }

    /**
     * Gets the instance of this singleton.
     *
     * @return an instance of {@link RadioManager}.
     */
    public static RadioManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new RadioManager();
        }

        return sSharedInstance;
    }

    /**
     * Fetches current track information for a radio.
     *
     * @param radioUid the radio identifier.
     *
     * @return the {@link CurrentTrack}.
     */
    public Observable<CurrentTrack> fetchCurrentTrack(final String radioUid) {
        return ServerApi.getInstance().fetchCurrentTrack(radioUid);
    }

    /**
     * Fetches featured radios for current country and language, caching the result.
     *
     * @return a list of featured {@link Radio}
     */
    public Observable<List<Radio>> fetchFeaturedRadioList() {
        // Once a list has been emitted it is returned from memory and the server is never asked
        // again, even if the current country or language changes later; a null field means nothing
        // has been fetched yet.
        if (mFeaturedRadioList != null) {
            return Observable.just(mFeaturedRadioList);
        }

        CountryCode countryCode = LocaleManager.getInstance().getCurrentCountryCode();
        LanguageCode languageCode = LocaleManager.getInstance().getCurrentLanguageCode();
        // The cache is filled in doOnNext, so only a subscription that actually receives a list
        // stores it; an error leaves the field null and the next call retries the request.
        return ServerApi.getInstance()
            .fetchFeaturedRadioList(countryCode, languageCode)
            .doOnNext(radioList -> mFeaturedRadioList = radioList);
    }

    /**
     * Fetches last tracks broadcast on a radio.
     *
     * @param radioUid the radio identifier.
     *
     * @return a list of last {@link Track}.
     */
    public Observable<List<Track>> fetchLastTrackList(final String radioUid) {
        return ServerApi.getInstance().fetchLastTrackList(radioUid);
    }

    /**
     * Fetches nearest radios for current country and language, caching the result.
     *
     * @return a list of nearest {@link Radio}
     */
    public Observable<List<Radio>> fetchNearbyRadioList() {
        // Same caching rule as the featured list: the first emitted list is kept and reused
        // regardless of later locale changes.
        if (mNearbyRadioList != null) {
            return Observable.just(mNearbyRadioList);
        }

        CountryCode countryCode = LocaleManager.getInstance().getCurrentCountryCode();
        LanguageCode languageCode = LocaleManager.getInstance().getCurrentLanguageCode();
        // The locale is read when this method is called, not when the returned Observable is
        // subscribed to.
        return ServerApi.getInstance()
            .fetchNearestRadioList(countryCode, languageCode)
            .doOnNext(radioList -> mNearbyRadioList = radioList);
    }

    /**
     * Fetches information of a radio.
     *
     * @param radioUid the radio identifier.
     *
     * @return the detailed {@link Radio}.
     */
    public Observable<Radio> fetchRadioDetails(final String radioUid) {
        return ServerApi.getInstance().fetchRadioDetails(radioUid);
    }

    /**
     * Searches radios for current language by artist name.
     *
     * @param query the search query for artist name.
     *
     * @return a list of {@link Radio} matching the query.
     */
    public Observable<List<Radio>> searchRadiosByArtist(final String query) {
        // Searches use only the current language; the country code is not sent, unlike the
        // featured and nearby lists.
        LanguageCode languageCode = LocaleManager.getInstance().getCurrentLanguageCode();
        return ServerApi.getInstance().searchRadioByArtist(query, languageCode);
    }

    /**
     * Searches radios for current language by query.
     *
     * @param query the search query.
     *
     * @return a list of {@link Radio} matching the query.
     */
    public Observable<List<Radio>> searchRadiosByQuery(final String query) {
        LanguageCode languageCode = LocaleManager.getInstance().getCurrentLanguageCode();
        return ServerApi.getInstance().searchRadioByQuery(query, languageCode);
    }
}
