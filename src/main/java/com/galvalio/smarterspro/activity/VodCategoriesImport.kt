/*
 * Replaces the stored movie categories: the category table is emptied, refilled from the
 * callbacks, and the insert's result is returned.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.callback.VodCategoriesCallback

internal class VodCategoriesImport(
    private val activity: ImportDataActivity,
    private val callbacks: List<VodCategoriesCallback>
) {
    fun execute(): Boolean? {
        activity.liveStreamDBHandler?.makeEmptyMovieCategory()
        return activity.liveStreamDBHandler?.addMovieCategories(callbacks)
    }
}
