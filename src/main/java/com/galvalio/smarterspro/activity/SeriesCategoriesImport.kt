/*
 * Replaces the stored series categories with the given callbacks: the table is emptied first, then
 * refilled, and the insert's result is returned.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.callback.GetSeriesStreamCategoriesCallback

internal class SeriesCategoriesImport(
    private val activity: ImportDataActivity,
    private val callbacks: List<GetSeriesStreamCategoriesCallback>
) {

    fun execute(): Boolean? {
        activity.liveStreamDBHandler?.makeEmptySeriesCategories()
        return activity.liveStreamDBHandler?.addSeriesCategories(callbacks as ArrayList<GetSeriesStreamCategoriesCallback>)
    }
}
