/*
 * Adds to the shared AppConst.adultCategoryIDList the ID of every movie and series category whose
 * name holds any of the blocked names. The names come from one '#'-separated string and are
 * matched as case-insensitive substrings. A category matching several names is added once per
 * match, and the list is never cleared here.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common

fun DashboardTVActivity.addAdultCategoryIds(){
    val allMoviesCategories = liveStreamDBHandler?.allMovieCategoriesHavingParentIdZero!!
    val allSeriesCategories = liveStreamDBHandler?.allSeriesCategoriesMain!!
    val adultCategoryNames = Common.getAdultBlockCategoryNamesToBlock().split("#")
    for (i in  allMoviesCategories.indices){
        for (j in adultCategoryNames.indices){
            val isAdult = allMoviesCategories[i].liveStreamCategoryName?.contains(adultCategoryNames[j], ignoreCase = true)
            if (isAdult!!) AppConst.adultCategoryIDList.add(allMoviesCategories[i].liveStreamCategoryID)
        }
    }
    for (i in  allSeriesCategories.indices){
        for (j in adultCategoryNames.indices){
            val isAdult = allSeriesCategories[i].liveStreamCategoryName?.contains(adultCategoryNames[j], ignoreCase = true)
            if (isAdult!!) AppConst.adultCategoryIDList.add(allSeriesCategories[i].liveStreamCategoryID)
        }
    }
}
