/*
 * Passes episode info on as a raw, unparsed Gson JsonElement, or gives a nullable error message.
 */
package com.galvalio.smarterspro.interfaces;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.Nullable;

public interface SeriesInterface extends BaseInterface {
   void getSeriesEpisodeInfo(@Nullable JsonElement jsonElement);

   void seriesError(@Nullable String error);
}
