/*
 * Listener for movie lookups, with one callback per result kind and each argument nullable; it
 * adds no error method, so failures can only come through the inherited onFailed.
 */
package com.galvalio.smarterspro.interfaces;

import com.galvalio.smarterspro.callback.SearchTMDBMoviesCallback;
import com.galvalio.smarterspro.callback.TMDBCastsCallback;
import com.galvalio.smarterspro.callback.TMDBGenreCallback;
import com.galvalio.smarterspro.callback.TMDBPersonInfoCallback;
import com.galvalio.smarterspro.callback.TMDBTrailerCallback;

import org.jetbrains.annotations.Nullable;

public interface SearchMoviesInterface extends BaseInterface {
   void getMovieInfo(@Nullable SearchTMDBMoviesCallback callback);

   void getTrailer(@Nullable TMDBTrailerCallback callback);

   /**
    * Takes the same callback type as getCasts, so an implementer tells the two apart only by which
    * method is called.
    */
   void getCastImages(@Nullable TMDBCastsCallback callback);

   void getCasts(@Nullable TMDBCastsCallback callback);

   void getGenre(@Nullable TMDBGenreCallback callback);

   void getPerson(@Nullable TMDBPersonInfoCallback callback);
}
