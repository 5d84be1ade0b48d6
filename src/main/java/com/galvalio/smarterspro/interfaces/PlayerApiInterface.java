/*
 * Listener for catalogue requests. VOD categories, VOD streams, series categories and series
 * streams each get a success callback taking a list and a failure callback taking a message, on
 * top of the BaseInterface calls.
 */
package com.galvalio.smarterspro.interfaces;

import com.galvalio.smarterspro.callback.GetSeriesStreamCallback;
import com.galvalio.smarterspro.callback.GetSeriesStreamCategoriesCallback;
import com.galvalio.smarterspro.callback.VodCategoriesCallback;
import com.galvalio.smarterspro.callback.VodStreamsCallback;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface PlayerApiInterface extends BaseInterface {
   /**
    * Every list and message parameter here may be null, so implementers check before iterating or
    * showing it.
    */
   void getVODStreamCategories(@Nullable List<VodCategoriesCallback> vodCategoryList);

   void getVODStreamCatFailed(@Nullable String error);

   void getVODStreams(@Nullable List<VodStreamsCallback> vodStreamList);

   void getVODStreamsFailed(@Nullable String error);

   void getSeriesCategories(@Nullable List<GetSeriesStreamCategoriesCallback> seriesCategoryList);

   void getSeriesStreamCatFailed(@Nullable String error);

   void getSeriesStreams(@Nullable List<GetSeriesStreamCallback> seriesStreamsArrayList);

   void getSeriesStreamsFailed(@Nullable String error);
}
