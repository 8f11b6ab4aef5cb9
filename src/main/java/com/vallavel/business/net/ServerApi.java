/*
 * A Retrofit description of the radio directory's REST API. Each annotated method becomes an HTTP
 * call whose JSON reply Gson maps onto the domain types and returns as an RxJava Observable.
 * getInstance builds the implementation once and caches it in Holder, and the call adapter
 * subscribes every call on the io scheduler, so callers only choose where results are observed.
 * The language and country types become query values through their toString. Favorite calls carry
 * the account's token and uid as query parameters and return a radio list.
 */
package com.vallavel.business.net;

import com.vallavel.domain.Account;
import com.vallavel.domain.Artist;
import com.vallavel.domain.CountryCode;
import com.vallavel.domain.CurrentTrack;
import com.vallavel.domain.Genre;
import com.vallavel.domain.LanguageCode;
import com.vallavel.domain.Radio;
import com.vallavel.domain.Track;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The radio directory's API. Calls run on the io scheduler; the base URL is the system property
 * {@code vallavel.api.url}.
 */
public interface ServerApi {

    /**
     * Built lazily on first use. The base-URL property is read only at that moment, so a later
     * change to it needs Holder cleared first.
     */
    static ServerApi getInstance() {
        if (Holder.sSharedInstance == null) {
            // The io scheduler is set on the adapter, so no call blocks the thread that
            // subscribes.
            Holder.sSharedInstance = new Retrofit.Builder()
                    .baseUrl(System.getProperty("vallavel.api.url", "http://localhost:8089/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(ServerApi.class);
        }
        return Holder.sSharedInstance;
    }

    /**
     * Keeps the instance, as an interface can't hold a settable static.
     */
    class Holder {
        /**
         * Null until getInstance runs. Setting it back to null makes the next call build a client
         * from the current property.
         */
        static ServerApi sSharedInstance;
    }

    @GET("genres")
    Observable<List<Genre>> fetchRootGenreList(@Query("lang") LanguageCode languageCode);

    /**
     * The id fills the path segment; for example, 12 requests genres/12.
     */
    @GET("genres/{id}")
    Observable<List<Genre>> fetchSubGenreList(@Path("id") Integer genreId, @Query("lang") LanguageCode languageCode);

    /**
     * Country and language both narrow the radio list; a null query value is left out of the URL
     * by Retrofit.
     */
    @GET("genres/{id}/radios")
    Observable<List<Radio>> fetchRadioListForGenre(@Path("id") Integer genreId,
            @Query("country") CountryCode countryCode, @Query("lang") LanguageCode languageCode);

    @GET("radios/featured")
    Observable<List<Radio>> fetchFeaturedRadioList(@Query("country") CountryCode countryCode,
            @Query("lang") LanguageCode languageCode);

    @GET("radios/nearby")
    Observable<List<Radio>> fetchNearestRadioList(@Query("country") CountryCode countryCode,
            @Query("lang") LanguageCode languageCode);

    /**
     * Both searches use the same endpoint and differ only in which query parameter they send.
     */
    @GET("radios")
    Observable<List<Radio>> searchRadioByQuery(@Query("query") String query, @Query("lang") LanguageCode languageCode);

    @GET("radios")
    Observable<List<Radio>> searchRadioByArtist(@Query("artist") String artist, @Query("lang") LanguageCode languageCode);

    /**
     * The uid is placed into the path, so each radio's details, tracks, artists and similar radios
     * share the radios/{uid} prefix.
     */
    @GET("radios/{uid}")
    Observable<Radio> fetchRadioDetails(@Path("uid") String radioUid);

    @GET("radios/{uid}/tracks")
    Observable<List<Track>> fetchLastTrackList(@Path("uid") String radioUid);

    @GET("radios/{uid}/current")
    Observable<CurrentTrack> fetchCurrentTrack(@Path("uid") String radioUid);

    @GET("radios/{uid}/artists")
    Observable<List<Artist>> fetchTopArtistList(@Path("uid") String radioUid);

    @GET("radios/{uid}/similar")
    Observable<List<Radio>> fetchSimilarRadioList(@Path("uid") String radioUid);

    /**
     * Form-encoded, so email and password travel in the POST body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<Account> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("login/facebook")
    Observable<Account> loginFacebook(@Field("token") String token);

    /**
     * The token and uid come from the signed-in Account.
     */
    @GET("favorites")
    Observable<List<Radio>> fetchFavoriteList(@Query("token") String token, @Query("uid") String accountUid);

    /**
     * Adding and removing use the same path with POST and DELETE, and both return a radio list.
     */
    @POST("favorites/{radio}")
    Observable<List<Radio>> addRadioToFavorites(@Path("radio") String radioUid, @Query("token") String token,
            @Query("uid") String accountUid);

    @DELETE("favorites/{radio}")
    Observable<List<Radio>> removeRadioFromFavorites(@Path("radio") String radioUid, @Query("token") String token,
            @Query("uid") String accountUid);
}
