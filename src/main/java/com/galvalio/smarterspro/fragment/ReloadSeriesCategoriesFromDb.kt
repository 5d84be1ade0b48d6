/*
 * Rebuilds the series categories from the database, wraps each category with its series streams,
 * then reloads favourites.
 */
package com.galvalio.smarterspro.fragment

import com.galvalio.smarterspro.model.SeriesModelClass

suspend fun SeriesFragment.reloadSeriesCategoriesFromDb() {
    seriesCategoryList.clear()

    // Requires liveStreamDBHandler to be set, because the !! throws otherwise.
    seriesCategoryList = liveStreamDBHandler?.getAllSeriesCategoriesMain()!!

    for (i in seriesCategoryList.indices) {
        val smc = SeriesModelClass()
        // Positions are 1-based: the first category (i = 0) gets 1.
        smc.currentIndexPosition = i + 1
        smc.liveStreamCategoryID = seriesCategoryList[i].liveStreamCategoryID
        smc.liveStreamCounter = seriesCategoryList[i].liveStreamCounter
        smc.liveStreamCategoryName = seriesCategoryList[i].liveStreamCategoryName
        smc.seriesList = liveStreamDBHandler?.getAllSeriesStreamsWithCategoryId(seriesCategoryList[i].liveStreamCategoryID)!!
        finalSeriesList.add(smc)
    }

    getFavouritesFromDB()
}
