package com.galvalio.smarterspro.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.DashboardTVAdapter
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.SeriesFragment
import com.galvalio.smarterspro.utils.Common

/**
 * Dashboard screen whose view pager hosts the movie and series fragments; forwards UI updates from
 * dialogs and child views to whichever fragment is shown.
 */
class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog {
    companion object

    private var binding: ActivityDashboardTvBinding? = null

    private var myAdapter: DashboardTVAdapter? = null

    fun updateSeriesAdapterFromTopPicks(calledFrom: String?, position: Int) {
        // The series fragment is looked up at adapter index 3; if the page order changes or that
        // page is not a SeriesFragment, the update is silently skipped.
        if (myAdapter?.getItem(3) is SeriesFragment) {
            (myAdapter?.getItem(3) as SeriesFragment).updateSeriesAdapterFromTopPicks(calledFrom, position)
        }
    }

    /**
     * Argument order differs from the fragment method: calledFrom is passed first there, then
     * categoryId and pos.
     */
    fun updateSeriesFavoritesInAdapter(categoryId: String?, pos: Int, calledFrom: String) {
        if (myAdapter?.getItem(3) is SeriesFragment) {
            (myAdapter?.getItem(3) as SeriesFragment).updateSeriesFavoritesInAdapter(calledFrom, categoryId, pos)
        }
    }

    fun zoomInCategoriesTitle(currentPos: Int) {
        // Forwards only to the page currently shown in the pager; pages of other types ignore the
        // call. The `!!` throws if the binding or pager is null, so this must only run while the
        // view is bound.
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).zoomInCategoriesTitle(
                currentPos
            )
        } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).zoomInCategoriesTitle(
                currentPos
            )
        }
    }

    /**
     * Mirror of zoomInCategoriesTitle, with the same current-page lookup and the same requirement
     * that the binding be non-null.
     */
    fun zoomOutCategoriesTitle(currentPos: Int) {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).zoomOutCategoriesTitle(
                currentPos
            )
        } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).zoomOutCategoriesTitle(
                currentPos
            )
        }
    }

    /**
     * Reuses the exit-app layout and overwrites its title, message and positive label so it asks
     * to update movies and series instead.
     */
    inner class CustomDialogRefreshAllContent(private val c: Activity) : Dialog(
        c
    ) {
        var btnRefresh: LinearLayout? = null
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null
        var tvPositiveButton: TextView? = null
        var btnCancel: LinearLayout? = null
        var tvNegativeButton: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {

            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)

            btnRefresh = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)

            tvTitle = findViewById(R.id.container_top)
            tvMessage = findViewById(R.id.title_exit_app)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)

            tvTitle?.text = resources.getString(R.string.update_playlist)
            tvMessage?.text =
                resources.getString(R.string.are_you_sure_you_want_to_update_movies_and_series)
            tvPositiveButton?.text = resources.getString(R.string.update)

            btnRefresh?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()


            // Focus starts on the update button so a remote's OK confirms by default.
            btnRefresh?.requestFocus()

            btnRefresh?.setOnClickListener {
                // Dismissed before starting the import screen so the dialog does not stay attached
                // to this activity.
                dismiss()
                startActivity(Intent(this@DashboardTVActivity, ImportDataActivity::class.java))
            }
            btnCancel?.setOnClickListener {
                // Cancel hides the shadow overlay and returns focus to the series tab before
                // closing; without this the overlay stays visible and focus is lost.
                binding?.viewDialogShadow?.visibility = View.GONE
                binding?.tabSeries?.requestFocus()
                dismiss()
            }
        }

        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            /**
             * Focused buttons turn their label white and unfocused ones take the theme colour.
             * Buttons are matched by view tag, so the layout tags must stay "btn_exit" and
             * "btn_cancel", or the colour never changes. Any exception while colouring is
             * swallowed.
             */
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                try {
                    if (hasFocus) {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }
                    } else {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                Common.getColorAccordingToTheme(
                                    context,
                                    d5.a_2.h
                                )
                            )
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                Common.getColorAccordingToTheme(
                                    context,
                                    d5.a_2.h
                                )
                            )
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
