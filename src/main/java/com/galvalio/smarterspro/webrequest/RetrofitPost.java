/*
 * Declares every HTTP call the app makes, as Retrofit methods. The content server's calls are form
 * posts to player_api.php that differ only in their action and id fields. The TMDB calls are GETs
 * that send the key as the api_key query parameter. Paths have no leading slash, so Retrofit
 * resolves them under the base URL's own path: with TMDB_BASE_URL ".../3/", "search/movie" becomes
 * ".../3/search/movie".
 */
package com.galvalio.smarterspro.webrequest;

import com.galvalio.smarterspro.callback.GetSeriesStreamCallback;
import com.galvalio.smarterspro.callback.GetSeriesStreamCategoriesCallback;
import com.galvalio.smarterspro.callback.LoginCallback;
import com.galvalio.smarterspro.callback.SearchTMDBMoviesCallback;
import com.galvalio.smarterspro.callback.TMDBCastsCallback;
import com.galvalio.smarterspro.callback.TMDBGenreCallback;
import com.galvalio.smarterspro.callback.TMDBPersonInfoCallback;
import com.galvalio.smarterspro.callback.TMDBTrailerCallback;
import com.galvalio.smarterspro.callback.VodCategoriesCallback;
import com.galvalio.smarterspro.callback.VodInfoCallback;
import com.galvalio.smarterspro.callback.VodStreamsCallback;
import com.google.gson.JsonElement;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The requests of the app: player_api.php on the content server (form posts, Retrofit of
 * Common.retrofitObject) and the TMDB API (Retrofit of Common.retrofitObjectTMDB).
 */
public interface RetrofitPost {
   /** The account request: user_info.auth is 1 for a known username and password. */
   @FormUrlEncoded
   @POST("player_api.php")
   Call<LoginCallback> validateLogin(@Header("Content-Type") String contentType, @Field("username") String username,
                                     @Field("password") String password);

   /**
    * The action field picks what player_api.php returns; PlayerApiPresenter passes
    * get_vod_categories here.
    */
   @FormUrlEncoded
   @POST("player_api.php")
   Call<List<VodCategoriesCallback>> getVODStreamCat(@Header("Content-Type") String contentType, @Field("username") String username,
                                                     @Field("password") String password, @Field("action") String action);

   /**
    * Uses the same form fields as above; only the action differs, get_vod_streams.
    */
   @FormUrlEncoded
   @POST("player_api.php")
   Call<List<VodStreamsCallback>> getVODStreams(@Header("Content-Type") String contentType, @Field("username") String username,
                                                @Field("password") String password, @Field("action") String action);

   /**
    * Called with action get_series_categories.
    */
   @FormUrlEncoded
   @POST("player_api.php")
   Call<List<GetSeriesStreamCategoriesCallback>> getSeriesStreamCat(@Header("Content-Type") String contentType, @Field("username") String username,
                                                                    @Field("password") String password, @Field("action") String action);

   /**
    * Called with action get_series, and answers a JSON array of series.
    */
   @FormUrlEncoded
   @POST("player_api.php")
   Call<List<GetSeriesStreamCallback>> getSeriesStream(@Header("Content-Type") String contentType, @Field("username") String username,
                                                       @Field("password") String password, @Field("action") String action);

   /**
    * Adds vod_id as an integer form field next to the action.
    */
   @FormUrlEncoded
   @POST("player_api.php")
   Call<VodInfoCallback> vodInfo(@Header("Content-Type") String contentType, @Field("username") String username,
                                 @Field("password") String password, @Field("action") String action, @Field("vod_id") int vodId);

   /** Answers {seasons, info, episodes}; episodes come keyed by season or as an array of arrays. */
   @FormUrlEncoded
   @POST("player_api.php")
   Call<JsonElement> seasonsEpisode(@Header("Content-Type") String contentType, @Field("username") String username,
                                    @Field("password") String password, @Field("action") String action, @Field("series_id") String seriesId);

   /**
    * query is URL-encoded by Retrofit; the answer holds matching movies and their TMDB ids.
    */
   @GET("search/movie")
   Call<SearchTMDBMoviesCallback> getMoviesInfo(@Query("api_key") String apiKey, @Query("query") String query);

   /**
    * id is the TMDB movie id, placed into the path.
    */
   @GET("movie/{id}/videos")
   Call<TMDBTrailerCallback> getTrailer(@Path("id") int id, @Query("api_key") String apiKey);

   /**
    * Uses the same TMDB id as getTrailer.
    */
   @GET("movie/{id}/credits")
   Call<TMDBCastsCallback> getCasts(@Path("id") int id, @Query("api_key") String apiKey);

   /** The movie's details, which carry its genres. */
   @GET("movie/{id}")
   Call<TMDBGenreCallback> getGenre(@Path("id") int id, @Query("api_key") String apiKey);

   /**
    * The id is a String here, unlike the movie calls; append_to_response asks TMDB to fold more
    * data into the same answer.
    */
   @GET("person/{id}")
   Call<TMDBPersonInfoCallback> getPersonInfo(@Path("id") String personId, @Query("api_key") String apiKey,
                                              @Query("append_to_response") String appendToResponse);
}
