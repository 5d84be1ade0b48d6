package com.galvalio.smarterspro.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvalio.smarterspro.model.RecentMoviesInfoModel

/**
 * The dashboard's view model: the recently added movies and series that HomeFragment's top picks
 * row observes.
 */
class CustomViewModelClass : ViewModel() {

    /**
     * Null until the first updateList. Several posts made before the main thread runs deliver only
     * the last list.
     */
    val recentlyAddedVODList = MutableLiveData<ArrayList<RecentMoviesInfoModel>>()

    /**
     * Called from the dashboard's IO load, so the list is posted to the main thread.
     */
    fun updateList(list: ArrayList<RecentMoviesInfoModel>) {
        recentlyAddedVODList.postValue(list)
    }
}
