package com.galvalio.smarterspro.activity

import android.annotation.SuppressLint
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.DashboardTVAdapter
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.fragment.HomeFragment
import com.galvalio.smarterspro.fragment.LiveFragment
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.ProfileFragment
import com.galvalio.smarterspro.fragment.SeriesFragment
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.model.SeriesDBModel
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.SpeechOrbViewCustom

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog {

    internal var binding: ActivityDashboardTvBinding? = null
    private lateinit var mSpeechOrbView: SpeechOrbViewCustom
    private var mSpeechRecognizer: SpeechRecognizer? = null

    private var transaction: FragmentTransaction? = null
    private var childFragment: ProfileFragment? = null

    internal var myAdapter: DashboardTVAdapter? = null

    private var isMovieFavoritesRowShowing: Boolean = false
    private var isSeriesFavoritesRowShowing: Boolean = false

    private var isLoadingMoviesContent: Boolean = true
    private var isLoadingSeriesContent: Boolean = true





    @SuppressLint("LongLogTag")
    override fun onStop() {
        super.onStop()
        // The recognizer is released on every stop, not only when the activity is destroyed.
        if (mSpeechRecognizer != null) mSpeechRecognizer?.destroy()
    }

    fun removeContinueWatchingSection() {
        // Adapter position 1 is assumed to hold the home page; the type check makes this a no-op
        // if another fragment is there.
        if (myAdapter?.getItem(1) is HomeFragment) {
            (myAdapter?.getItem(1) as HomeFragment).removeContinueWatchingSection()
        }
    }

    /**
     * Only trims when the list has more than 15 entries, so at least 10 remain; e.g. 20 items
     * become 14. Removing index 0 six times drops the first six in order, shifting the rest down
     * each time. Any exception is swallowed and leaves the list partly trimmed.
     */
    fun removeFirst6Movies(recentlyAddedMoviesList: ArrayList<LiveStreamsDBModel>) {
        try {
            if (recentlyAddedMoviesList.size > 15) {
                for (i in 0 until 6) {
                    recentlyAddedMoviesList.removeAt(0)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same rule as the movie list: more than 15 entries loses its first six, shorter lists are
     * left unchanged.
     */
    fun removeFirst6Series(recentlyAddedSeriesList: ArrayList<SeriesDBModel>) {
        try {
            if (recentlyAddedSeriesList.size > 15) {
                for (i in 0 until 6) {
                    recentlyAddedSeriesList.removeAt(0)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun removeMovieFavoritesFromAdapter(id: String?, position: Int, calledFrom: String, lastPosition: Int) {
        // Position 2 is expected to hold the movies page; the argument order passed on differs
        // from this method's own order.
        if (myAdapter?.getItem(2) is MoviesFragment) {
            (myAdapter?.getItem(2) as MoviesFragment).removeMovieFavoritesFromAdapter(calledFrom, lastPosition, id, position)
        }
    }

    fun removeSeriesFavoritesFromAdapter(id: String?, position: Int, calledFrom: String, lastPosition: Int) {
        // Position 3 is expected to hold the series page; nothing happens if a different fragment
        // sits there.
        if (myAdapter?.getItem(3) is SeriesFragment) {
            (myAdapter?.getItem(3) as SeriesFragment).removeSeriesFavoritesFromAdapter(calledFrom, lastPosition, id, position)
        }
    }

    fun resetFocusOnFavoritesRowRemovalMovies() {
        // Only acts when the page currently shown is the movies page. The !! throws if the binding
        // or pager is null.
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).resetFocus()
        }
    }

    fun resetFocusOnFavoritesRowRemovalSeries() {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).resetFocus()
        }
    }

    fun setFocusOnContinueWatchingRecyclerview() {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).setFocusOnContinueWatchingRecyclerview()
        }
    }

    fun setLoadingMoviesContent(loadingMoviesContent: Boolean) {
        this.isLoadingMoviesContent = loadingMoviesContent
    }

    fun setLoadingSeriesContent(loadingSeriesContent: Boolean) {
        this.isLoadingSeriesContent = loadingSeriesContent
    }

    fun setMovieFavoritesRowShowing(movieFavoritesRowShowing: Boolean) {
        isMovieFavoritesRowShowing = movieFavoritesRowShowing
    }

    fun setSeriesFavoritesRowShowing(seriesFavoritesRowShowing: Boolean) {
        isSeriesFavoritesRowShowing = seriesFavoritesRowShowing
    }

    fun showProfileFragment() {
        try {
            // Returns early so a second profile fragment is never stacked over an open one; the !!
            // throws on null, which the catch below swallows.
            if (checkProfileFragmentIsOpen()!!) return
            if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) {
                (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).stopSliderHandler()
            }
            // Focus is blocked on the pager and header so remote key presses stay inside the
            // profile overlay while it is shown.
            Common.blockFocus(binding?.viewPager2)
            Common.blockFocus(binding?.containerHeader)
            binding?.viewFullShadow?.visibility = View.VISIBLE
            // The fragment receives the activity's binding, so binding must be non-null here or
            // the catch swallows the failure and nothing opens.
            childFragment = ProfileFragment(binding!!)
            transaction = supportFragmentManager.beginTransaction()
            // The same animation is used for enter and exit.
            transaction?.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_in_right)
            transaction?.replace(R.id.profileFragmentContainer, childFragment!!)?.commit()
        } catch (e: Exception) {
        }
    }

    fun showRefreshAllContentDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        val customDialogRefreshAllContent = CustomDialogRefreshAllContent(this)
        customDialogRefreshAllContent.setCancelable(false)
        customDialogRefreshAllContent.setCanceledOnTouchOutside(false)
        customDialogRefreshAllContent.show()

        //region dialog refresh all content listener
        customDialogRefreshAllContent.setOnKeyListener { dialog, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    return@setOnKeyListener true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    return@setOnKeyListener true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    return@setOnKeyListener true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    return@setOnKeyListener true
                }
                KeyEvent.KEYCODE_BACK-> {
                    dialog.dismiss()
                    // The shadow shown before the dialog is hidden only on this Back path, so any
                    // other dismissal leaves it visible.
                    binding?.viewDialogShadow?.visibility = View.GONE
                    return@setOnKeyListener true
                }
            }
            // Returning true for all other keys keeps them from reaching the dialog's default
            // handling.
            true
        }
        //endregion
    }

    fun stopSearchOrb() {
        try {
            // Throws if mSpeechOrbView was never initialized; the catch turns that into a no-op.
            if (mSpeechOrbView.isPlaying()) {
                mSpeechOrbView.stop()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun toggleCategoriesView(catName: String) {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is LiveFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).toggleCategories(catName)
        }
    }

    /**
     * The calledFrom and position arguments are not passed on to the fragment.
     */
    fun updateMovieAdapterFromMasterSearch(calledFrom: String?, moviePosition1: Int) {
        if (myAdapter?.getItem(2) is MoviesFragment) {
            (myAdapter?.getItem(2) as MoviesFragment).updateMovieAdapterFromMasterSearch()
        }
    }

    fun updateMovieAdapterFromTopPicks(calledFrom: String?, moviePosition1: Int) {
        if (myAdapter?.getItem(2) is MoviesFragment) {
            (myAdapter?.getItem(2) as MoviesFragment).updateMovieAdapterFromTopPicks()
        }
    }

    fun updateMovieFavoritesInAdapter(id: String?, position: Int, calledFrom: String) {
        if (myAdapter?.getItem(2) is MoviesFragment) {
            (myAdapter?.getItem(2) as MoviesFragment).updateMovieFavoritesInAdapter(calledFrom, id, position)
        }
    }

    fun updateSeriesAdapterFromMasterSearch(calledFrom: String?, moviePosition: Int) {
        if (myAdapter?.getItem(3) is SeriesFragment) {
            (myAdapter?.getItem(3) as SeriesFragment).updateSeriesAdapterFromMasterSearch()
        }
    }

}
