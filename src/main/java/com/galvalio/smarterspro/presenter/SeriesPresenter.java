/*
 * Requests one series' seasons and episodes with the get_series_info action. It calls atStart,
 * then posts the request asynchronously. The callback always calls onFinish first, then
 * getSeriesEpisodeInfo on HTTP 2xx, or seriesError with either "Invalid request" or the failure
 * message.
 */
package com.galvalio.smarterspro.presenter;

import android.content.Context;

import com.galvalio.smarterspro.interfaces.SeriesInterface;
import com.galvalio.smarterspro.utils.AppConst;
import com.galvalio.smarterspro.utils.Common;
import com.galvalio.smarterspro.webrequest.RetrofitPost;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import org.jetbrains.annotations.NotNull;

/** Presenter for one series' seasons and episodes (get_series_info), on the pattern of SearchMoviesPresenter. */
public final class SeriesPresenter {
   private final Context context;

   private final SeriesInterface seriesInterface;

   /**
    * The id goes out as the text field series_id, exactly as passed.
    */
   public final void getSeriesEpisode(@NotNull String username, @NotNull String password, @NotNull String seriesId) {
      this.seriesInterface.atStart();
      Retrofit retrofitObject = Common.INSTANCE.retrofitObject(this.context);
      RetrofitPost retrofitPost = retrofitObject.create(RetrofitPost.class);
      // The answer is kept as an unconverted JsonElement, so getSeriesEpisodeInfo must read its
      // structure itself.
      retrofitPost.seasonsEpisode(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_SERIES_INFO, seriesId)
         .enqueue(new Callback<JsonElement>() {
            public void onResponse(@NotNull Call<JsonElement> call, @NotNull Response<JsonElement> response) {
               seriesInterface.onFinish();
               if (response.isSuccessful()) {
                  seriesInterface.getSeriesEpisodeInfo(response.body());
               } else {
                  // Non-2xx statuses carry only the fixed message, not the server's code.
                  seriesInterface.seriesError(AppConst.INSTANCE.getINVALID_REQUEST());
               }
            }

            // A network or parse failure passes the Throwable's message, which may be null.
            public void onFailure(@NotNull Call<JsonElement> call, @NotNull Throwable t) {
               seriesInterface.onFinish();
               seriesInterface.seriesError(t.getMessage());
            }
         });
   }

   public SeriesPresenter(@NotNull Context context, @NotNull SeriesInterface seriesInterface) {
      this.context = context;
      this.seriesInterface = seriesInterface;
   }
}
