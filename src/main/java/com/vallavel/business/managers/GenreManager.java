/*
 * Singleton that loads genre data from ServerApi using the current LocaleManager language. Root
 * genres and sub-genres by id are cached in memory, and radio lists per genre are fetched on every
 * call. A cache entry is filled only when the server observable emits, so a call made before that
 * emission queries the server again.
 */
package com.vallavel.business.managers;

import com.vallavel.business.net.ServerApi;
import com.vallavel.domain.CountryCode;
import com.vallavel.domain.Genre;
import com.vallavel.domain.LanguageCode;
import com.vallavel.domain.Radio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Class permettant de gérer les opérations sur les genres
 */
public class GenreManager {

    private static GenreManager sSharedInstance;

    private List<Genre> mRootGenreList;

    /**
     * Keyed by parent genre id; a missing entry means that id's sub-genres have not been received
     * yet.
     */
    private Map<Integer, List<Genre>> mSubGenreMap = new HashMap<>();

    private GenreManager() {
    }

    /**
     * Creates the shared instance on the first call and returns it afterwards.
     */
    public static GenreManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new GenreManager();
        }

        return sSharedInstance;
    }

    /**
     * Not cached: each call queries the server with the current country and language.
     */
    public Observable<List<Radio>> fetchRadioListForGenre(Integer genreId) {
        LanguageCode currentLanguageCode = LocaleManager.getInstance().getCurrentLanguageCode();
        CountryCode currentCountryCode = LocaleManager.getInstance().getCurrentCountryCode();

        return ServerApi.getInstance()
                .fetchRadioListForGenre(genreId, currentCountryCode, currentLanguageCode);
    }

    public Observable<List<Genre>> fetchRootGenre() {
        // Once a root list has been received, it is returned without a network call, whatever
        // language is current now.
        if (mRootGenreList != null) {
            return Observable.just(mRootGenreList);
        }
        LanguageCode currentLanguageCode = LocaleManager.getInstance().getCurrentLanguageCode();
        return ServerApi.getInstance()
                .fetchRootGenreList(currentLanguageCode)
                .doOnNext(rootGenreList -> this.mRootGenreList = rootGenreList);
    }

    public Observable<List<Genre>> fetchSubGenre(final Integer genreId) {
        if (mSubGenreMap.get(genreId) != null) {
            return Observable.just(mSubGenreMap.get(genreId));
        }
        LanguageCode currentLanguageCode = LocaleManager.getInstance().getCurrentLanguageCode();
        return ServerApi.getInstance()
                .fetchSubGenreList(genreId, currentLanguageCode)
                .doOnNext(subGenres -> {
                    // Two fetches for the same id can both start before either emits. The first
                    // answer fills the cache and later answers do not overwrite it, though each
                    // subscriber still receives its own server list.
                    if (mSubGenreMap.get(genreId) == null) {
                        mSubGenreMap.put(genreId, subGenres);
                    }
                });
    }
}
