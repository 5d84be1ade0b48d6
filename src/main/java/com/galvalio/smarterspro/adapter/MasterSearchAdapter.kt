/*
 * Binds movie and series search results to poster cards in a RecyclerView, and handles clicks,
 * long presses and remote-control focus on those cards. A click opens MoviesInfoActivity or
 * SeriesInfoActivity. When the item's category is in AppConst.adultCategoryIDList, a four-field
 * parental PIN dialog comes first. A long press opens a full-screen popup whose favourite button
 * reads add or remove after a database check; the result goes into addOrRemoveFavorite and the
 * popup's views are kept in adapter fields. Those fields, with the selectedStream fields, let
 * updateFavoriteStatusInPopUpWindow refresh a popup that is still showing, while two shared
 * main-thread handlers delay the focus raise of cards.
 */
package com.galvalio.smarterspro.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color.TRANSPARENT
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.DashboardTVActivity
import com.galvalio.smarterspro.activity.MoviesInfoActivity
import com.galvalio.smarterspro.activity.SeriesInfoActivity
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.model.PasswordDBModel
import com.galvalio.smarterspro.model.SearchMoviesSeriesModelClass
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.MyCustomEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * searchList is stored as given, so clearDataSet empties the caller's list object too.
 * getItemCount dereferences it with !!, so the adapter expects a non-null list. The context must
 * be a DashboardTVActivity whenever a PIN dialog can open, because showPasswordDialog casts it.
 */
class MasterSearchAdapter(
    internal val context: Context,
    internal val searchList: ArrayList<SearchMoviesSeriesModelClass>?,
    private val lifecycleScope: LifecycleCoroutineScope,
    internal val liveStreamDBHandler: LiveStreamDBHandler?
) :
    RecyclerView.Adapter<MasterSearchAdapter.ViewHolder>() {
    /**
     * These four views belong to the popup most recently opened by showAddToFavPopup. They are
     * replaced on every long press and read by the popup focus listener and by
     * updateFavoriteStatusInPopUpWindow.
     */
    private var tv_view_details: TextView? = null
    private var tv_add_to_fav: TextView? = null
    private var iv_view_details: ImageView? = null
    private var iv_add_to_fav: ImageView? = null
    /**
     * Holds "add" or "remove" once a favourite check has finished. The add-to-favourites click
     * tests it for "remove" and takes the add path for any other value.
     */
    private var addOrRemoveFavorite = ""
    private var popupWindow: PopupWindow? = null
    /**
     * Set on long press and in proceedToInfoActivity, these identify the item whose favourite
     * state updateFavoriteStatusInPopUpWindow rechecks.
     */
    private var selectedStreamID = 0
    private var selectedStreamType: String = ""
    private var selectedCategoryID: String = ""

    /**
     * Both handlers are shared by every row's focus listener, and each focus change clears both.
     * So only the most recently focused card's delayed raise and title selection can still run.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val raiseHandler = Handler(Looper.getMainLooper())


    /**
     * The fields declared nullable are read with safe calls throughout, so binding still works
     * when findViewById finds no such view in the inflated layout.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var iv_playlist_icon: ImageView
        var rlOuter: ConstraintLayout
        var cardView: CardView
        var tvMovieName: TextView
        var tvMovieNameSecondary: TextView? = null
        var ivFavorite: ImageView? = null
        var shadowTop: View? = null
        var tvMovieRating: TextView? = null
        var containerLock: LinearLayout? = null

        constructor(itemView: View) : super(itemView) {
            iv_playlist_icon = itemView.findViewById(R.id.iv_playlist_icon);
            rlOuter = itemView.findViewById(R.id.rl_outer)
            cardView = itemView.findViewById(R.id.cardView)
            tvMovieName = itemView.findViewById(R.id.tv_movie_name)
            tvMovieNameSecondary = itemView.findViewById(R.id.tv_movie_name_secondary)
            ivFavorite = itemView.findViewById(R.id.iv_add_to_fav)
            shadowTop = itemView.findViewById(R.id.shadow_top)
            tvMovieRating = itemView.findViewById(R.id.tv_rating)
            containerLock = itemView.findViewById(R.id.container_lock)
        }
    }

    /**
     * Binding runs in this order: lock overlay, texts, rating badge, poster, favourite icon, then
     * click, long-press and focus listeners. Every listener captures this position and the blocked
     * flag from bind time.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Whether the item belongs to an adult category and needs the parental pin
        var isItemBlocked: Boolean = false

        try {
            // With an empty adult list nothing is locked. Otherwise an item is locked when its
            // categoryID is in the list. Both visibility states are set explicitly because
            // recycled holders keep whatever the previous item left.
            if (AppConst.adultCategoryIDList.isNotEmpty()) {
                val containsItem: Boolean =
                    AppConst.adultCategoryIDList.contains(searchList?.get(position)?.categoryID)
                if (containsItem) {
                    holder.shadowTop?.visibility = View.VISIBLE
                    holder.containerLock?.visibility = View.VISIBLE
                    isItemBlocked = true
                } else {
                    holder.shadowTop?.visibility = View.GONE
                    holder.containerLock?.visibility = View.GONE
                    isItemBlocked = false
                }
            } else {
                holder.shadowTop?.visibility = View.GONE
                holder.containerLock?.visibility = View.GONE
                isItemBlocked = false
            }
        } catch (e: Exception) {
            // ignore
        }


        val cover = searchList?.get(position)?.cover
        holder.tvMovieName.text = searchList?.get(position)?.name
        holder.tvMovieNameSecondary?.text = searchList?.get(position)?.name
        // The !! means every search item must carry a non-null streamID and categoryID. A null one
        // throws here, outside any try block.
        val streamID = searchList?.get(position)?.streamID!!
        val streamIDInt = Common.parseIntZero(streamID)
        val categoryID = searchList?.get(position)?.categoryID!!

        // check the rating
        try {
            val rating = searchList?.get(position)?.rating
            // A missing, empty or "0" rating hides the badge. A one-character rating gets ".0"
            // appended, so "7" shows as "7.0", while "7.5" is shown unchanged.
            if (rating != null && rating != "") {
                if (rating == "0") {
                    holder.tvMovieRating?.visibility = View.GONE
                } else {
                    if (rating.length == 1) {
                        holder.tvMovieRating?.text = "$rating.0"
                    } else {
                        holder.tvMovieRating?.text = rating
                    }
                    holder.tvMovieRating?.visibility = View.VISIBLE
                }
            } else {
                holder.tvMovieRating?.visibility = View.GONE
            }
        } catch (e: Exception) {
            // ignore
        }

        try {
            // Glide loads the cover as a bitmap, center-cropped, and shows the loading-failed
            // drawable while it waits. PosterLoadListener receives the blocked flag in a Ref box
            // together with the holder.
            Glide.with(context)
                .asBitmap()
                .load(cover)
                .placeholder(R.drawable.bg_poster_loading_failed)
                .apply(RequestOptions().centerCrop())
                .listener(PosterLoadListener(Ref.BooleanRef().apply { element = isItemBlocked }, holder))
                .into(holder.iv_playlist_icon)
        } catch (e: Exception) {
            // ignore
        }

        // Only the exact type "series" picks the series favourite-icon path here. Every other type
        // goes through the VOD path.
        val isSeries = (searchList?.get(position)?.type == "series")
        try {
            if (isSeries) {
                // Move all the database operations in the background thread
                lifecycleScope.launch(Dispatchers.Main) {
                    loadSeriesFavouriteIcon(holder, this@MasterSearchAdapter, streamIDInt, Ref.ObjectRef<String>().apply { element = categoryID })
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    loadVodFavouriteIcon(holder, this@MasterSearchAdapter, streamIDInt, Ref.ObjectRef<String>().apply { element = categoryID })
                }
            }
        } catch (e: Exception) {
            // ignore
        }

        // A locked item always opens the PIN dialog, which calls proceedToInfoActivity itself only
        // after a correct PIN.
        holder.rlOuter.setOnClickListener {
            // check if it is blocked
            if (!isItemBlocked) {
                proceedToInfoActivity(
                    position,
                    streamIDInt,
                    searchList?.get(position)?.type
                )
            } else {
                showPasswordDialog(
                    position,
                    streamIDInt,
                    searchList?.get(position)?.type
                )
            }
        }
        // The three selected fields are recorded before the popup opens so that a later
        // updateFavoriteStatusInPopUpWindow checks this item. Failures in either block are
        // swallowed, so a bad item still consumes the long press.
        holder.rlOuter.setOnLongClickListener { v ->
            try {
                selectedStreamType = searchList?.get(position)?.type!!
                selectedCategoryID = searchList?.get(position)?.categoryID!!
                selectedStreamID = Common.parseIntZero(searchList?.get(position)?.streamID!!)
            } catch (_: Exception) {
            }
            try {
                showAddToFavPopup(
                    streamID = streamIDInt,
                    categoryID = searchList?.get(position)?.categoryID,
                    position = position,
                    cover = searchList?.get(position)?.cover,
                    name = searchList?.get(position)?.name,
                    holder,
                    searchList?.get(position)?.type,
                    isBlocked = isItemBlocked
                )
            } catch (e: Exception) {
                // ignore
            }

            // Returning true consumes the long press, so the click listener does not fire as well.
            true
        }
        // A fresh listener is attached on each bind so that it holds the current position and the
        // views of this holder.
        holder.rlOuter.onFocusChangeListener = OnFocusChangeAccountListener(
            viewHolder = holder,
            position
        )
    }

    /**
     * The holder's views are copied into fields when the listener is built, so the animations act
     * on the row the listener was attached to.
     */
    inner class OnFocusChangeAccountListener(
        viewHolder: ViewHolder,
        private val itemIndex: Int?
    ) :
        OnFocusChangeListener {
        private val view: View = viewHolder.rlOuter
        private val tvMovieName: TextView = viewHolder.tvMovieName
        private val cardView: CardView = viewHolder.cardView
        private val iv_playlist_icon: ImageView = viewHolder.iv_playlist_icon

        private fun performTranslationYAnimation(targetTranslationY: Float) {
            // The focused row moves by the focus_translation_y dimension and returns to 1 px when
            // focus is lost.
            val translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", targetTranslationY)
            // A new animator starts on every focus change. It animates from the view's current
            // translationY, so a quick focus loss reverses a rise that is still in progress.
            translationYAnimator.duration = 200 // Animation duration in milliseconds
            translationYAnimator.start()
        }

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            try {
                // Clearing both handlers first cancels any pending raise or title selection queued
                // by this or any other row, including the callback nested inside raiseHandler's
                // runnable.
                handler.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
            try {
                raiseHandler.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
            // Gaining focus records the index in AppConst.CURRENT_ITEM_INDEX at once. The card
            // rises after 300 ms, and the title is selected 1000 ms after that, so about 1.3 s
            // after focus arrives. A focus change in between cancels both steps.
            if (hasFocus) {
                AppConst.CURRENT_ITEM_INDEX = itemIndex!!
                raiseHandler?.postDelayed({
                    performTranslationYAnimation(context.resources.getDimensionPixelSize(R.dimen.focus_translation_y).toFloat())
                    try {
                        handler?.postDelayed({
                            try {
                                tvMovieName.isSelected = true
                            } catch (_: Exception) {
                            }
                        }, 1000)
                    } catch (_: Exception) {
                    }
                }, 300)
            } else {
                // Losing focus takes effect at once, with no delay, so a card that never finished
                // rising still returns and deselects its title.
                performTranslationYAnimation(1.0f)
                try {
                    tvMovieName.isSelected = false
                } catch (_: Exception) {
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the inflated view itself.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.poster_sub, parent, false)
        )
    }

    /**
     * Only the item at position is read; the streamID and streamType arguments are not used in the
     * body. The AppConst fields written here tell the movies or series screen which index and
     * category to refresh after returning from search.
     */
    private fun proceedToInfoActivity(
        position: Int,
        streamID: Int,
        streamType: String?
    ) {
        val searchObj = searchList?.get(position)
        try {
            selectedStreamType = searchObj?.type!!
            selectedCategoryID = searchObj?.categoryID!!
            selectedStreamID = Common.parseIntZero(searchObj?.streamID!!)
        } catch (_: Exception) {
        }


        // "movies", "movie" and "vod" open the movie screen. Every other type, including null,
        // falls to the series branch, where the !! on categoryID throws if the item is null.
        when (searchObj?.type) {
            "movies", "movie", "vod" -> {
                // The chosen item is copied into a LiveStreamsDBModel and stored through
                // Common.setVodList as a one-element list before MoviesInfoActivity starts.
                val vodData = LiveStreamsDBModel().apply {
                    this.name = searchObj.name
                    this.streamIcon = searchObj.cover
                    this.streamId = searchObj.streamID
                    this.streamType = searchObj.type
                    this.contaiinerExtension = searchObj.containerExtension
                    this.categoryId = searchObj.categoryID
                    this.num = searchObj.num.toString()
                    this.url = searchObj.url
                    this.ratingFromTen = searchObj.rating
                    // A numeric duration string such as "5400" becomes 5400L. A null duration
                    // throws at !!, and that is caught together with non-numeric text, so both end
                    // as 0.
                    this.movieDuraton = try {
                        searchObj.duration!!.toLong()
                    } catch (e: java.lang.Exception) {
                        0
                    }
                }

                Common.setVodList(ArrayList<LiveStreamsDBModel>().apply { add(vodData) })

                //store data in the AppConst variable so we can notify it later
                AppConst.isMoviesFragmentResumedFrom = "search"
                // The position stored here and sent as indexPosition is the row in this search
                // list, not an index in any category list.
                AppConst.moviesClickedIndex = position
                AppConst.moviesCategoryIDToNotify = searchObj.categoryID!!

                //open the info activity
                val intent = Intent(context, MoviesInfoActivity::class.java)
                    .putExtra("cover", searchObj.cover)
                    .putExtra("title", searchObj.name)
                    .putExtra("streamID", searchObj.streamID)
                    .putExtra("streamType", searchObj.type)
                    .putExtra("containerExtension", searchObj.containerExtension)
                    .putExtra("categoryID", searchObj.categoryID)
                    .putExtra("num", searchObj.num.toString())
                    .putExtra("url", searchObj.url)
                    .putExtra(
                        "indexPosition",
                        position.toString()
                    ) //this position will tell us which item clicked
                    .putExtra("movieRating", searchObj.rating)
                context.startActivity(intent)
            }

            else -> {
                //store data in the AppConst variable so we can notify it later
                AppConst.isSeriesFragmentResumedFrom = "search"
                AppConst.seriesClickedIndex = position
                AppConst.seriesCategoryIDToNotify = searchObj?.categoryID!!
                // The series id travels as a string under "seriesID", and the remaining metadata
                // is passed as separate extras.
                val intent = Intent(context, SeriesInfoActivity::class.java)
                    .putExtra("num", searchObj.num.toString())
                    .putExtra("name", searchObj.name)
                    .putExtra("streamType", searchObj.type)
                    .putExtra("seriesID", searchObj.streamID.toString())
                    .putExtra("cover", searchObj.cover)
                    .putExtra("plot", searchObj.description)
                    .putExtra("cast", searchObj.cast)
                    .putExtra("director", searchObj.director)
                    .putExtra("genre", searchObj.genre)
                    .putExtra("releaseDate", searchObj.releaseDate)
                    .putExtra("lastModified", searchObj.lastModified)
                    .putExtra("rating", searchObj.rating)
                    .putExtra("categoryID", searchObj.categoryID)
                    .putExtra("youtubeTrailer", searchObj.youtubeTrailer)
                    .putExtra("backdrop", searchObj.backdropPath)
                    .putExtra("position", searchList?.get(position).toString())
                context.startActivity(intent)
            }
        }
    }

    /**
     * Each call builds a new popup and overwrites popupWindow and the four popup view fields, so
     * later updates only reach the newest popup. The favourite label is filled in asynchronously,
     * after the popup is already visible.
     */
    private fun showAddToFavPopup(
        streamID: Int,
        categoryID: String?,
        position: Int,
        cover: String?,
        name: String?,
        holder: ViewHolder,
        type: String?,
        isBlocked: Boolean
    ) {
        val inflater = LayoutInflater.from(context)
        val pinnedView = inflater.inflate(R.layout.show_add_to_fav_popup, null)
        // Create the PopupWindow
        popupWindow = PopupWindow(context)
        popupWindow?.contentView = pinnedView
        // Setting the animation style on the PopupWindow's view
        popupWindow?.animationStyle = R.style.Animation
        // The popup covers the whole window. Being focusable lets D-pad focus move among its four
        // buttons instead of the list underneath.
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Make the popupWindow untouchable
        popupWindow?.isTouchable = false
        popupWindow?.isFocusable = true

        // Find and set up the views inside the pinned view
        val cl_watch_now: ConstraintLayout =
            pinnedView.findViewById<View>(R.id.cl_watch_now) as ConstraintLayout
        val cl_watch_trailer: ConstraintLayout =
            pinnedView.findViewById<View>(R.id.cl_watch_trailer) as ConstraintLayout
        val cl_add_to_fav: ConstraintLayout =
            pinnedView.findViewById<View>(R.id.cl_add_to_fav) as ConstraintLayout
        val cl_view_details: ConstraintLayout =
            pinnedView.findViewById<View>(R.id.cl_view_details) as ConstraintLayout
        val iv_lock_icon: ImageView? =
            pinnedView.findViewById<View>(R.id.iv_lock_icon) as ImageView?
        val shadowTop: View = pinnedView.findViewById<View>(R.id.shadow_top)
        // These are stored in adapter fields rather than locals so that
        // OnFocusChangeAccountListenerPopup and updateFavoriteStatusInPopUpWindow can recolour or
        // relabel them.
        iv_add_to_fav = pinnedView.findViewById<View>(R.id.iv_add_to_fav) as ImageView?
        iv_view_details = pinnedView.findViewById<View>(R.id.iv_view_details) as ImageView?
        tv_add_to_fav = pinnedView.findViewById<View>(R.id.tv_add_to_fav) as TextView?
        tv_view_details = pinnedView.findViewById<View>(R.id.tv_view_details) as TextView?

        //SET UP DATA HERE
        val iv_poster = pinnedView.findViewById<ImageView>(R.id.iv_poster)
        val tv_movie_name = pinnedView.findViewById<TextView>(R.id.tv_movie_name)
        val tv_movie_name_secondary = pinnedView.findViewById<TextView>(R.id.tv_movie_name_secondary)
        // One listener instance serves all four buttons and tells them apart by view id.
        val popupFocusListener = OnFocusChangeAccountListenerPopup()
        cl_watch_now.onFocusChangeListener = popupFocusListener
        cl_watch_trailer.onFocusChangeListener = popupFocusListener
        cl_add_to_fav.onFocusChangeListener = popupFocusListener
        cl_view_details.onFocusChangeListener = popupFocusListener

        tv_movie_name.text = name

        // Set the lock icon visibility if the item is blocked
        val coverToLoad = if (isBlocked) {
            // For a blocked item the cover URL is not passed to Glide and the top shadow is shown.
            // For an unblocked item only the lock icon is hidden.
            shadowTop.visibility = View.VISIBLE
            ""
        } else {
            iv_lock_icon?.visibility = View.GONE
            cover
        }
        try {
            Glide.with(context)
                .asBitmap()
                .load(coverToLoad)
                .placeholder(R.drawable.bg_poster_loading_failed)
                .apply(RequestOptions().centerCrop())
                .listener(AddToFavPopupImageListener(isBlocked, tv_movie_name_secondary))
                .into(iv_poster)
        } catch (e: Exception) {
            // ignore
        }

        // Any type other than movies, vod or movie counts as series here, the same split that
        // proceedToInfoActivity uses.
        val isSeries = (type != "movies"
                && type != "vod"
                && type != "movie")


        if (!isSeries) {
            // Move all the database operations in the background thread
            lifecycleScope.launch(Dispatchers.Main) {
                // The database check runs on the IO dispatcher, and the label and
                // addOrRemoveFavorite are set back on the main thread. Until this finishes,
                // addOrRemoveFavorite keeps whatever an earlier popup left there.
                val favMoviesData: ArrayList<FavouriteDBModel>? = withContext(Dispatchers.IO) {
                    checkVodFavourite(this@MasterSearchAdapter, streamID, categoryID)
                }
                // The !! requires the check to return a list. A non-empty result means the item is
                // already a favourite, so the button offers removal.
                if (favMoviesData!!.size > 0) {
                    // Set button text to Remove
                    tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                    addOrRemoveFavorite = "remove"
                } else {
                    // Set button text to Add
                    tv_add_to_fav?.text = context.getString(R.string.add_fav)
                    addOrRemoveFavorite = "add"
                }
            }

        } else {
            // Move all the database operations in the background thread
            lifecycleScope.launch(Dispatchers.Main) {
                val favSeriesData: ArrayList<FavouriteDBModel>? = withContext(Dispatchers.IO) {
                    checkSeriesFavourite(streamID, categoryID)
                }
                if (favSeriesData!!.size > 0) {
                    // Set button text to Remove
                    tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                    addOrRemoveFavorite = "remove"
                } else {
                    // Set button text to Add
                    tv_add_to_fav?.text = context.getString(R.string.add_fav)
                    addOrRemoveFavorite = "add"
                }
            }
        }

        // The button's action follows addOrRemoveFavorite as it stands at click time. The work is
        // launched in lifecycleScope, and the popup is dismissed right away without waiting for
        // it.
        cl_add_to_fav.setOnClickListener {

            if (!isSeries) {
                if (addOrRemoveFavorite == "remove") {
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideVodFavourite(
                            holder,
                            streamID,
                            categoryID,
                            name,
                            position
                        )
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        showVodFavourite(
                            holder,
                            streamID,
                            categoryID,
                            name,
                            position
                        )
                    }
                }
            } else {
                // For series the remove path is hideSeriesFavourite, which gets no position, and
                // the add path is updateFavouriteViews.
                if (addOrRemoveFavorite == "remove") {
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideSeriesFavourite(
                            holder,
                            streamID,
                            categoryID,
                            name
                        )
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateFavouriteViews(
                            holder,
                            categoryID,
                            streamID,
                            name,
                            position
                        )
                    }
                }
            }

            // popupWindow is read at click time, so this dismisses the newest popup, which is the
            // one showing this button.
            popupWindow?.dismiss()
        }
        // An unblocked item reuses the row's own click listener through performClick. A blocked
        // item asks for the PIN directly, because the row click would do the same.
        cl_view_details.setOnClickListener {
            //check blocked
            if (!isBlocked) {
                holder.rlOuter.performClick()
            } else {
                showPasswordDialog(
                    position,
                    streamID,
                    type
                )
            }
        }
        // No background drawable for the popup window
        popupWindow?.setBackgroundDrawable(null)

        // Show the popup at the center of the screen
        popupWindow?.showAtLocation(pinnedView, Gravity.CENTER, 0, 0)
    }

    /**
     * The cast throws ClassCastException unless the adapter's context is a DashboardTVActivity,
     * which the dialog also needs in order to read sharedPrefs.
     */
    private fun showPasswordDialog(
        position: Int,
        streamID: Int,
        type: String?,
    ) {
        val cdd = CustomDialogAskParentalPin(
            context as DashboardTVActivity,
            position,
            streamID,
            type
        )
        cdd.show()
    }

    /**
     * Reads a PIN spread over four fields and compares it with the stored password for the
     * logged-in user. On a match it opens the item through proceedToInfoActivity and dismisses
     * itself.
     */
    inner class CustomDialogAskParentalPin(
        private val c: Activity,
        private val position: Int?,
        private val streamID: Int,
        private val type: String?
    ) :
        Dialog(c) {
        private var tvSave: TextView? = null
        private var tvCancel: TextView? = null
        /**
         * These lateinit views are assigned in onCreate, so they must not be touched before the
         * dialog has been shown.
         */
        lateinit var et1: MyCustomEditText
        lateinit var et2: MyCustomEditText
        lateinit var et3: MyCustomEditText
        lateinit var et4: MyCustomEditText
        lateinit var btnSave: LinearLayout
        lateinit var btnCancel: LinearLayout
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_ask_parental_pin)
            et1 = findViewById(R.id.et1)
            et2 = findViewById(R.id.et2)
            et3 = findViewById(R.id.et3)
            et4 = findViewById(R.id.et4)
            btnSave = findViewById(R.id.btn_save)
            btnCancel = findViewById(R.id.btn_cancel)
            tvSave = findViewById(R.id.tv_save)
            tvCancel = findViewById(R.id.tv_cancel)
            // This is the dialog's own inner OnFocusChangeAccountListener, which recolours the
            // button labels, not the adapter's card-raising listener.
            btnSave.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel.onFocusChangeListener = OnFocusChangeAccountListener()
            // Each field gets its own listener object bound to this dialog. What those listeners
            // do is defined in PinFieldListener1 to PinFieldListener4.
            et1.setListener(PinFieldListener1(this))
            et2.setListener(PinFieldListener2(this))
            et3.setListener(PinFieldListener3(this))
            et4.setListener(PinFieldListener4(this))

            // initially focus on et1
            et1.requestFocus()
            // The PIN is checked only after all four fields hold text; otherwise a "Please fill
            // all fields" toast is shown.
            btnSave.setOnClickListener {
                val sharedPrefs = (c as DashboardTVActivity).sharedPrefs
                // The !! requires sharedPrefs on the activity to be non-null. A missing username
                // falls back to the default passed to getString.
                val userDetailFromSharedPrefs =
                    sharedPrefs?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!

                var dbPassword = ""
                if (et1.text.toString().isNotEmpty() &&
                    et2.text.toString().isNotEmpty() &&
                    et3.text.toString().isNotEmpty() &&
                    et4.text.toString().isNotEmpty()
                ) {
                    // The PIN is the four field texts joined in order, for example 1, 2, 3 and 4
                    // give "1234".
                    val currentPin =
                        et1.text.toString() + et2.text.toString() + et3.text.toString() + et4.text.toString()
                    val allPassword: ArrayList<PasswordDBModel> =
                        liveStreamDBHandler?.getAllPassword(
                            Common.getUserID(
                                c
                            )
                        )!!
                    // Every stored password for this user ID is scanned. The last entry whose
                    // userDetail equals the logged-in username and whose password is non-empty
                    // wins, and !! requires that password to be non-null.
                    for (data: PasswordDBModel in allPassword) {
                        val userDetail = data.userDetail
                        if (userDetail == userDetailFromSharedPrefs) {
                            val pin = data.userPassword
                            if (pin!!.isNotEmpty()) {
                                dbPassword = pin
                            }
                        }
                    }
                    // If no entry matched, dbPassword keeps its initial value, which a PIN built
                    // from four non-empty fields can never equal, so the toast path runs.
                    if (currentPin == dbPassword) {
                        proceedToInfoActivity(
                            position!!,
                            streamID,
                            type
                        )
                        dismiss()
                    } else {
                        Common.showToast(
                            c, "Incorrect Pin"
                        )
                    }
                } else {
                    Common.showToast(
                        c, "Please fill all fields"
                    )
                }
            }
            btnCancel.setOnClickListener { dismiss() }
        }

        /**
         * The clicked view's tag picks which label to recolour, "btn_save" for tvSave and
         * "btn_cancel" for tvCancel. A view with any other tag leaves view null, and nothing
         * changes.
         */
        inner class OnFocusChangeAccountListener : OnFocusChangeListener {
            override fun onFocusChange(
                v: View?,
                hasFocus: Boolean
            ) {
                try {
                    var color = TRANSPARENT
                    var view: TextView? = null
                    //check if focus than set color of text view to white
                    if (hasFocus) {
                        // A focused button's label turns white.
                        if (v != null && v.tag != null && v.tag == "btn_save") {
                            view = tvSave
                            color = ResourcesCompat.getColor(
                                context.resources,
                                R.color.white, null
                            )
                        } else if (v != null && v.tag != null && v.tag == "btn_cancel") {
                            view = tvCancel
                            color = ResourcesCompat.getColor(
                                context.resources,
                                R.color.white, null
                            )
                        }
                    } else {
                        // On focus loss the colour comes from Common.getColorAccordingToTheme, so
                        // it follows the current theme rather than a fixed colour.
                        color = Common.getColorAccordingToTheme(
                            context,
                            R.color.default_text_color
                        )
                        if (v != null && v.tag != null && v.tag == "btn_save") {
                            view = tvSave
                        } else if (v != null && v.tag != null && v.tag == "btn_cancel") {
                            view = tvCancel
                        }
                    }
                    view?.setTextColor(color)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    /**
     * notifyDataSetChanged is used because every row disappears at once, so no per-item
     * notification fits.
     */
    fun clearDataSet() {
        searchList?.clear()
        notifyDataSetChanged()
    }

    /**
     * The !! makes a null searchList throw here, the first time RecyclerView asks for the count.
     */
    override fun getItemCount(): Int {
        return searchList!!.size
    }

    /**
     * Each stream ID refreshes only the first row whose streamID matches it, then stops scanning
     * for that ID. For example, IDs ["12","40"] against rows with streamIDs ["40","7","12"] notify
     * row 2 and then row 0. IDs with no matching row are ignored.
     */
    fun notifyItemAtIndex(moviesStreamIDsToNotify: ArrayList<String>) {
        searchList?.let { list ->
            if (list.isNotEmpty()) {
                for (i in moviesStreamIDsToNotify.indices) {
                    for (j in list.indices) {
                        if (moviesStreamIDsToNotify[i] == list[j]?.streamID) {
                            notifyItemChanged(j)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Focused popup buttons grow to 1.15 times their size, and unfocused ones return to 1.0.
     */
    inner class OnFocusChangeAccountListenerPopup : OnFocusChangeListener {
        private fun performScaleXAnimation(targetScaleX: Float, view: View) {
            val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", targetScaleX)
            scaleXAnimator.duration = 300 // Animation duration in milliseconds
            scaleXAnimator.start()
        }

        private fun performScaleYAnimation(targetScaleY: Float, view: View) {
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", targetScaleY)
            scaleYAnimator.duration = 300 // Animation duration in milliseconds
            scaleYAnimator.start()
        }

        override fun onFocusChange(
            view: View,
            hasFocus: Boolean
        ) {
            // Watch now and watch trailer only scale. Add to favourites and view details also tint
            // their icon and text white on focus and reset to text_color_add_to_fav_popup when
            // focus leaves.
            var targetScale = 1.0f
            if (hasFocus) {
                targetScale = 1.15f

                if (view.id == R.id.cl_watch_now || view.id == R.id.cl_watch_trailer) {

                } else if (view.id == R.id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_add_to_fav?.setTextColor(context.resources.getColor(R.color.white))
                } else if (view.id == R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_view_details?.setTextColor(context.resources.getColor(R.color.white))
                }
            } else {
                targetScale = 1.0f
                if (view.id == R.id.cl_watch_now || view.id == R.id.cl_watch_trailer) {

                } else if (view.id == R.id.cl_add_to_fav) {
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.text_color_add_to_fav_popup,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_add_to_fav?.setTextColor(context.resources.getColor(R.color.text_color_add_to_fav_popup))
                } else if (view.id == R.id.cl_view_details) {
                    iv_view_details?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.text_color_add_to_fav_popup,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_view_details?.setTextColor(context.resources.getColor(R.color.text_color_add_to_fav_popup))
                }
            }
            // X and Y use separate animators started together with the same 300 ms duration, so
            // the button scales evenly.
            performScaleXAnimation(targetScale, view)
            performScaleYAnimation(targetScale, view)
        }
    }

    /**
     * This does nothing unless a popup is showing. It reruns the favourite check for the item
     * recorded in the selectedStream fields and resets both the button label and
     * addOrRemoveFavorite.
     */
    fun updateFavoriteStatusInPopUpWindow() {
        try {
            if (popupWindow?.isShowing == true) {
                // The stream type is reduced to the two values passed to checkFavourite: movies,
                // movie and vod become "vod", and anything else becomes "series".
                val type = if (selectedStreamType != "movies" &&
                    selectedStreamType != "movie" &&
                    selectedStreamType != "vod"
                ) {
                    "series"
                } else {
                    "vod"
                }
                // Unlike the check in showAddToFavPopup, this query runs synchronously on the
                // calling thread.
                val favData = liveStreamDBHandler?.checkFavourite(
                    selectedStreamID,
                    selectedCategoryID, type,
                    Common.getUserID(context)
                )
                // A null result from checkFavourite throws at !!, and the surrounding catch
                // swallows that, so the label is left unchanged.
                if (favData!!.size > 0) {
                    // Set button text to Remove
                    tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                    addOrRemoveFavorite = "remove"
                } else {
                    // Set button text to Add
                    tv_add_to_fav?.text = context.getString(R.string.add_fav)
                    addOrRemoveFavorite = "add"
                }
            }
        } catch (_: Exception) {

        }
    }
}
