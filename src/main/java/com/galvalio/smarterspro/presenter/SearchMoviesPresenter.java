/*
 * Fetches movie, trailer, cast, genre and person data from TMDB and passes each result to a
 * SearchMoviesInterface view. Every public method follows the same path: it calls atStart, builds
 * a Retrofit client from Common with the stored context, creates a RetrofitPost service and
 * enqueues one asynchronous call that carries the key from AppConst. When that call completes, the
 * view gets onFinish first, then either a typed result method or onFailed. The context and the
 * view are the only shared state, and both are fixed by the constructor.
 */
package com.galvalio.smarterspro.presenter;

import android.content.Context;

import com.galvalio.smarterspro.callback.SearchTMDBMoviesCallback;
import com.galvalio.smarterspro.callback.TMDBCastsCallback;
import com.galvalio.smarterspro.callback.TMDBGenreCallback;
import com.galvalio.smarterspro.callback.TMDBPersonInfoCallback;
import com.galvalio.smarterspro.callback.TMDBTrailerCallback;
import com.galvalio.smarterspro.interfaces.SearchMoviesInterface;
import com.galvalio.smarterspro.utils.AppConst;
import com.galvalio.smarterspro.utils.Common;
import com.galvalio.smarterspro.webrequest.RetrofitPost;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no request state between calls, so several requests can be in flight at once, and each of
 * them reports back to the same view.
 */
public final class SearchMoviesPresenter {
   /**
    * Read only when building the TMDB Retrofit client at the start of each request.
    */
   private final Context context;

   /**
    * Receives the atStart, onFinish, result and onFailed callbacks for every request made by this
    * presenter.
    */
   private final SearchMoviesInterface searchMoviesInterface;

   /**
    * Searches movies by the given text, which may be null and is passed through unchanged; the
    * result arrives later through getMovieInfo on the view, not as a return value.
    */
   public final void getMovieInfo(@Nullable String param) {
      this.searchMoviesInterface.atStart();
      // A new Retrofit client is built on every call rather than cached in a field.
      Retrofit retrofitObject = Common.INSTANCE.retrofitObjectTMDB(this.context);
      // Throws NullPointerException before any request is sent if Common yields no client; by then
      // atStart has already been called.
      Intrinsics.checkNotNull(retrofitObject);
      RetrofitPost retrofitPost = retrofitObject.create(RetrofitPost.class);
      Intrinsics.checkNotNullExpressionValue(retrofitPost, "retrofitObject.create(RetrofitPost::class.java)");
      // The key comes first and the search text second here, while the id-based methods below pass
      // the id first.
      Call<SearchTMDBMoviesCallback> call = retrofitPost.getMoviesInfo(AppConst.INSTANCE.getTMDB_API_KEY(), param);
      // When the service returns null, nothing is enqueued and no onFinish or onFailed reaches the
      // view after its atStart.
      if (call != null)
      call.enqueue(new Callback<SearchTMDBMoviesCallback>() {
         public void onFailure(@NotNull Call call, @NotNull Throwable t) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            // onFinish always runs before the outcome callback, so the view can clear its loading
            // state before showing an error or a result.
            searchMoviesInterface.onFinish();
            // The throwable's message may be null, and it is passed on as is.
            searchMoviesInterface.onFailed(t.getMessage());
         }

         public void onResponse(@NotNull Call call, @NotNull Response response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            searchMoviesInterface.onFinish();
            // A 2xx response hands its body to the view; for a 204 or 205 response Retrofit leaves
            // the body null, so null is passed on.
            if (response.isSuccessful()) {
               searchMoviesInterface.getMovieInfo((SearchTMDBMoviesCallback)response.body());
            } else if (response.body() == null) {
               searchMoviesInterface.onFailed(AppConst.INSTANCE.getINVALID_REQUEST());
            }

         }
      });
   }

   /**
    * Requests trailer data for the numeric id and delivers it through getTrailer on the view.
    */
   public final void getTrailer(int param) {
      this.searchMoviesInterface.atStart();
      Retrofit retrofitObject = Common.INSTANCE.retrofitObjectTMDB(this.context);
      Intrinsics.checkNotNull(retrofitObject);
      RetrofitPost retrofitPost = retrofitObject.create(RetrofitPost.class);
      Intrinsics.checkNotNullExpressionValue(retrofitPost, "retrofitObject.create(RetrofitPost::class.java)");
      // Here the id comes first and the key second.
      Call<TMDBTrailerCallback> call = retrofitPost.getTrailer(param, AppConst.INSTANCE.getTMDB_API_KEY());
      if (call != null) {
         call.enqueue(new Callback<TMDBTrailerCallback>() {
            public void onResponse(@NotNull Call call, @NotNull Response response) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(response, "response");
               searchMoviesInterface.onFinish();
               // The handling matches getMovieInfo: onFinish first, then the body on success or
               // INVALID_REQUEST when the body is null.
               if (response.isSuccessful()) {
                  searchMoviesInterface.getTrailer((TMDBTrailerCallback)response.body());
               } else if (response.body() == null) {
                  searchMoviesInterface.onFailed(AppConst.INSTANCE.getINVALID_REQUEST());
               }

            }

            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(t, "t");
               searchMoviesInterface.onFinish();
               searchMoviesInterface.onFailed(t.getMessage());
            }
         });
      }
   }

   /**
    * Calls the same getCasts endpoint as the getCasts method below, with the same id and key, but
    * sends the result to getCastImages on the view so that it can be handled apart from the plain
    * cast list.
    */
   public final void getCastsImages(int param) {
      this.searchMoviesInterface.atStart();
      Retrofit retrofitObject = Common.INSTANCE.retrofitObjectTMDB(this.context);
      Intrinsics.checkNotNull(retrofitObject);
      RetrofitPost retrofitPost = retrofitObject.create(RetrofitPost.class);
      Intrinsics.checkNotNullExpressionValue(retrofitPost, "retrofitObject.create(RetrofitPost::class.java)");
      Call<TMDBCastsCallback> call = retrofitPost.getCasts(param, AppConst.INSTANCE.getTMDB_API_KEY());
      if (call != null) {
         call.enqueue(new Callback<TMDBCastsCallback>() {
            public void onResponse(@NotNull Call call, @NotNull Response response) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(response, "response");
               searchMoviesInterface.onFinish();
               if (response.isSuccessful()) {
                  // This is the only line that differs from getCasts; a change to the request in
                  // one of the two methods should be made in the other as well.
                  searchMoviesInterface.getCastImages((TMDBCastsCallback)response.body());
               } else if (response.body() == null) {
                  searchMoviesInterface.onFailed(AppConst.INSTANCE.getINVALID_REQUEST());
               }

            }

            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(t, "t");
               searchMoviesInterface.onFinish();
               searchMoviesInterface.onFailed(t.getMessage());
            }
         });
      }
   }

   /**
    * Fetches cast data for the id and delivers it through getCasts on the view.
    */
   public final void getCasts(int param) {
      this.searchMoviesInterface.atStart();
      Retrofit retrofitObject = Common.INSTANCE.retrofitObjectTMDB(this.context);
      Intrinsics.checkNotNull(retrofitObject);
      RetrofitPost retrofitPost = retrofitObject.create(RetrofitPost.class);
      Intrinsics.checkNotNullExpressionValue(retrofitPost, "retrofitObject.create(RetrofitPost::class.java)");
      Call<TMDBCastsCallback> call = retrofitPost.getCasts(param, AppConst.INSTANCE.getTMDB_API_KEY());
      if (call != null) {
         call.enqueue(new Callback<TMDBCastsCallback>() {
            public void onResponse(@NotNull Call call, @NotNull Response response) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(response, "response");
               searchMoviesInterface.onFinish();
               if (response.isSuccessful()) {
                  // On success the view receives the typed TMDBCastsCallback body.
                  searchMoviesInterface.getCasts((TMDBCastsCallback)response.body());
               } else if (response.body() == null) {
                  searchMoviesInterface.onFailed(AppConst.INSTANCE.getINVALID_REQUEST());
               }

            }

            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(t, "t");
               searchMoviesInterface.onFinish();
               searchMoviesInterface.onFailed(t.getMessage());
            }
         });
      }
   }

   /**
    * Fetches genre data for the id; the failure branch is written before the success branch, but
    * the outcome handling is the same as in the other methods.
    */
   public final void getGenre(int param) {
      this.searchMoviesInterface.atStart();
      Retrofit retrofitObject = Common.INSTANCE.retrofitObjectTMDB(this.context);
      Intrinsics.checkNotNull(retrofitObject);
      RetrofitPost retrofitPost = retrofitObject.create(RetrofitPost.class);
      Intrinsics.checkNotNullExpressionValue(retrofitPost, "retrofitObject.create(RetrofitPost::class.java)");
      Call<TMDBGenreCallback> call = retrofitPost.getGenre(param, AppConst.INSTANCE.getTMDB_API_KEY());
      if (call != null) {
         call.enqueue(new Callback<TMDBGenreCallback>() {
            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(t, "t");
               searchMoviesInterface.onFinish();
               searchMoviesInterface.onFailed(t.getMessage());
            }

            public void onResponse(@NotNull Call call, @NotNull Response response) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(response, "response");
               searchMoviesInterface.onFinish();
               if (response.isSuccessful()) {
                  // The view's getGenre receives the body cast to TMDBGenreCallback.
                  searchMoviesInterface.getGenre((TMDBGenreCallback)response.body());
               } else if (response.body() == null) {
                  searchMoviesInterface.onFailed(AppConst.INSTANCE.getINVALID_REQUEST());
               }

            }
         });
      }
   }

   /**
    * Fetches details for a person identified by a string, which may be null, and delivers them
    * through getPerson on the view.
    */
   public final void getPersonInfo(@Nullable String param) {
      this.searchMoviesInterface.atStart();
      Retrofit retrofitObject = Common.INSTANCE.retrofitObjectTMDB(this.context);
      Intrinsics.checkNotNull(retrofitObject);
      RetrofitPost retrofitPost = retrofitObject.create(RetrofitPost.class);
      Intrinsics.checkNotNullExpressionValue(retrofitPost, "retrofitObject.create(RetrofitPost::class.java)");
      // Unlike the other requests, this one adds a third argument, the literal "images", after the
      // key.
      Call<TMDBPersonInfoCallback> call = retrofitPost.getPersonInfo(param, AppConst.INSTANCE.getTMDB_API_KEY(), "images");
      if (call != null) {
         call.enqueue(new Callback<TMDBPersonInfoCallback>() {
            public void onFailure(@NotNull Call call, @NotNull Throwable t) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(t, "t");
               searchMoviesInterface.onFinish();
               searchMoviesInterface.onFailed(t.getMessage());
            }

            public void onResponse(@NotNull Call call, @NotNull Response response) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(response, "response");
               searchMoviesInterface.onFinish();
               if (response.isSuccessful()) {
                  // On success the view's getPerson receives the body cast to
                  // TMDBPersonInfoCallback.
                  searchMoviesInterface.getPerson((TMDBPersonInfoCallback)response.body());
               } else if (response.body() == null) {
                  searchMoviesInterface.onFailed(AppConst.INSTANCE.getINVALID_REQUEST());
               }

            }
         });
      }
   }

   /**
    * Both arguments are checked and throw NullPointerException if null; no request is made here,
    * and each later method call starts its own request using the stored context and view.
    */
   public SearchMoviesPresenter(@NotNull Context context, @NotNull SearchMoviesInterface searchMoviesInterface) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(searchMoviesInterface, "searchMoviesInterface");
      
      this.context = context;
      this.searchMoviesInterface = searchMoviesInterface;
   }
}
