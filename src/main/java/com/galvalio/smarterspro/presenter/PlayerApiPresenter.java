/*
 * Fetches the four catalogue lists (movie categories, movie streams, series categories, series
 * streams), one request per public method. Each method calls atStart, sends a form post with its
 * own action, and returns at once. Later, on Android's main thread, Retrofit's callback calls
 * onFinish and then either the matching list method or the matching *Failed method. So every
 * request pairs one atStart with exactly one onFinish, and the listener must tolerate several
 * requests in flight at the same time.
 */
package com.galvalio.smarterspro.presenter;

import android.content.Context;

import com.galvalio.smarterspro.callback.GetSeriesStreamCallback;
import com.galvalio.smarterspro.callback.GetSeriesStreamCategoriesCallback;
import com.galvalio.smarterspro.callback.VodCategoriesCallback;
import com.galvalio.smarterspro.callback.VodStreamsCallback;
import com.galvalio.smarterspro.interfaces.PlayerApiInterface;
import com.galvalio.smarterspro.utils.AppConst;
import com.galvalio.smarterspro.utils.Common;
import com.galvalio.smarterspro.webrequest.RetrofitPost;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the catalogue lists of player_api.php (movie and series categories and streams), on the
 * pattern of SearchMoviesPresenter: atStart, then onFinish and either the list or the *Failed method.
 */
public final class PlayerApiPresenter {
   /**
    * Passed to Common.retrofitObject each time a client is built.
    */
   private final Context context;

   /**
    * Receives every progress, result and error callback; all four requests share this one
    * listener.
    */
   private final PlayerApiInterface playerApiInterface;

   /**
    * Builds a new client from Common.retrofitObject on every request, so a change to the values it
    * reads takes effect on the next call.
    */
   private RetrofitPost retrofitPost() {
      Retrofit retrofitObject = Common.INSTANCE.retrofitObject(this.context);
      return retrofitObject.create(RetrofitPost.class);
   }

   public final void getVODStreamCat(@NotNull String username, @NotNull String password) {
      // Runs before enqueue, so the listener sees the start of the request before any result can
      // arrive.
      this.playerApiInterface.atStart();
      retrofitPost().getVODStreamCat(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_VOD_CATEGORIES)
         .enqueue(new Callback<List<VodCategoriesCallback>>() {
            // onFinish comes first on every path, so progress ends before any data or error is
            // handed over.
            public void onResponse(@NotNull Call<List<VodCategoriesCallback>> call, @NotNull Response<List<VodCategoriesCallback>> response) {
               playerApiInterface.onFinish();
               // isSuccessful covers HTTP 2xx only; the body is passed on without checks.
               if (response.isSuccessful()) {
                  playerApiInterface.getVODStreamCategories(response.body());
               } else {
                  // Any non-2xx status is reported as the fixed text "Invalid request", and the
                  // server's code and body are dropped.
                  playerApiInterface.getVODStreamCatFailed(AppConst.INSTANCE.getINVALID_REQUEST());
               }
            }

            // Covers network errors and body-conversion failures; getMessage can be null, and that
            // null is passed on as is.
            public void onFailure(@NotNull Call<List<VodCategoriesCallback>> call, @NotNull Throwable t) {
               playerApiInterface.onFinish();
               playerApiInterface.getVODStreamCatFailed(t.getMessage());
            }
         });
   }

   /**
    * Same flow as getVODStreamCat, but the get_vod_streams action returns the streams themselves.
    */
   public final void getVODStreams(@NotNull String username, @NotNull String password) {
      this.playerApiInterface.atStart();
      retrofitPost().getVODStreams(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_VOD_STREAMS)
         .enqueue(new Callback<List<VodStreamsCallback>>() {
            public void onResponse(@NotNull Call<List<VodStreamsCallback>> call, @NotNull Response<List<VodStreamsCallback>> response) {
               playerApiInterface.onFinish();
               if (response.isSuccessful()) {
                  playerApiInterface.getVODStreams(response.body());
               } else {
                  playerApiInterface.getVODStreamsFailed(AppConst.INSTANCE.getINVALID_REQUEST());
               }
            }

            public void onFailure(@NotNull Call<List<VodStreamsCallback>> call, @NotNull Throwable t) {
               playerApiInterface.onFinish();
               playerApiInterface.getVODStreamsFailed(t.getMessage());
            }
         });
   }

   /**
    * Series categories go to getSeriesCategories, while errors go to getSeriesStreamCatFailed.
    */
   public final void getSeriesStreamCat(@NotNull String username, @NotNull String password) {
      this.playerApiInterface.atStart();
      retrofitPost().getSeriesStreamCat(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_SERIES_CATEGORIES)
         .enqueue(new Callback<List<GetSeriesStreamCategoriesCallback>>() {
            public void onResponse(@NotNull Call<List<GetSeriesStreamCategoriesCallback>> call, @NotNull Response<List<GetSeriesStreamCategoriesCallback>> response) {
               playerApiInterface.onFinish();
               if (response.isSuccessful()) {
                  playerApiInterface.getSeriesCategories(response.body());
               } else {
                  playerApiInterface.getSeriesStreamCatFailed(AppConst.INSTANCE.getINVALID_REQUEST());
               }
            }

            public void onFailure(@NotNull Call<List<GetSeriesStreamCategoriesCallback>> call, @NotNull Throwable t) {
               playerApiInterface.onFinish();
               playerApiInterface.getSeriesStreamCatFailed(t.getMessage());
            }
         });
   }

   /**
    * Uses the get_series action; results go to getSeriesStreams and errors to
    * getSeriesStreamsFailed.
    */
   public final void getSeriesStream(@NotNull String username, @NotNull String password) {
      this.playerApiInterface.atStart();
      retrofitPost().getSeriesStream(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_SERIES)
         .enqueue(new Callback<List<GetSeriesStreamCallback>>() {
            public void onResponse(@NotNull Call<List<GetSeriesStreamCallback>> call, @NotNull Response<List<GetSeriesStreamCallback>> response) {
               playerApiInterface.onFinish();
               if (response.isSuccessful()) {
                  playerApiInterface.getSeriesStreams(response.body());
               } else {
                  playerApiInterface.getSeriesStreamsFailed(AppConst.INSTANCE.getINVALID_REQUEST());
               }
            }

            public void onFailure(@NotNull Call<List<GetSeriesStreamCallback>> call, @NotNull Throwable t) {
               playerApiInterface.onFinish();
               playerApiInterface.getSeriesStreamsFailed(t.getMessage());
            }
         });
   }

   /**
    * Holds both references for the presenter's lifetime.
    */
   public PlayerApiPresenter(@NotNull Context context, @NotNull PlayerApiInterface playerApiInterface) {
      this.context = context;
      this.playerApiInterface = playerApiInterface;
   }
}
