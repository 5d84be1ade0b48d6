/*
 * Requests one movie's details with the get_vod_info action. It calls atStart, then posts the
 * request asynchronously. The callback always calls onFinish first, then vodInfo with the
 * converted body on HTTP 2xx, or vodInfoError with "Invalid request" or the failure message.
 */
package com.galvalio.smarterspro.presenter;

import android.content.Context;

import com.galvalio.smarterspro.callback.VodInfoCallback;
import com.galvalio.smarterspro.interfaces.VodInterface;
import com.galvalio.smarterspro.utils.AppConst;
import com.galvalio.smarterspro.utils.Common;
import com.galvalio.smarterspro.webrequest.RetrofitPost;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import org.jetbrains.annotations.NotNull;

/** Presenter for one movie's details (get_vod_info), on the pattern of SearchMoviesPresenter. */
public final class VodPresenter {
   private final Context context;

   private final VodInterface vodInterface;

   /**
    * streamId is sent as the integer field vod_id; no range check is made here.
    */
   public final void vodInfo(@NotNull String username, @NotNull String password, int streamId) {
      this.vodInterface.atStart();
      Retrofit retrofitObject = Common.INSTANCE.retrofitObject(this.context);
      RetrofitPost retrofitPost = retrofitObject.create(RetrofitPost.class);
      // Returns right after enqueueing, so any result arrives later, on a callback.
      retrofitPost.vodInfo(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_VOD_INFO, streamId)
         .enqueue(new Callback<VodInfoCallback>() {
            public void onResponse(@NotNull Call<VodInfoCallback> call, @NotNull Response<VodInfoCallback> response) {
               vodInterface.onFinish();
               if (response.isSuccessful()) {
                  vodInterface.vodInfo(response.body());
               } else {
                  // Every non-2xx status collapses to the same fixed text.
                  vodInterface.vodInfoError(AppConst.INSTANCE.getINVALID_REQUEST());
               }
            }

            // Also reached when the body cannot be converted into VodInfoCallback; the message may
            // be null.
            public void onFailure(@NotNull Call<VodInfoCallback> call, @NotNull Throwable t) {
               vodInterface.onFinish();
               vodInterface.vodInfoError(t.getMessage());
            }
         });
   }

   public VodPresenter(@NotNull Context context, @NotNull VodInterface vodInterface) {
      this.context = context;
      this.vodInterface = vodInterface;
   }
}
