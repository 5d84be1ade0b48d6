/*
 * Binds a list of settings entries to rows that show a name, an icon and an arrow, and makes D-pad
 * focus on a row drive the hosting SettingsActivity. When a row's container gains focus, the row
 * is tinted white, the activity's title is set from the entry, and a fragment chosen by the
 * entry's fragmentNames key is placed in the second container. For most keys the third container
 * is also cleared with an EmptyFragment. Each branch also sets the activity's
 * shouldNavigateToRight flag, which is true only for the general and player settings keys. Losing
 * focus restores the theme's category title color.
 */
package com.galvalio.smarterspro.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.fragment.AboutFragment
import com.galvalio.smarterspro.fragment.EmptyFragment
import com.galvalio.smarterspro.fragment.GeneralSettingsFragment
import com.galvalio.smarterspro.fragment.ParentalControlFragment
import com.galvalio.smarterspro.fragment.PlayerSettingsFragment
import com.galvalio.smarterspro.fragment.SpeedTestFragment
import com.galvalio.smarterspro.fragment.SwitchThemeFragment
import com.galvalio.smarterspro.model.SettingsModel
import com.galvalio.smarterspro.utils.Common
import androidx.core.content.res.ResourcesCompat

/**
 * The context must be a SettingsActivity for focus handling to work, and settingsData must be
 * non-null once the RecyclerView asks for its size, since getItemCount dereferences it with !!.
 */
class SettingsAdapter (private val context: Context, private val settingsData: ArrayList<SettingsModel>?
): RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {
    /**
     * Looks up the four child views once per inflated row; each id must exist in the
     * settings_adapter layout, because the non-null property types make a missing view throw when
     * the holder is built.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivSettings: ImageView = itemView.findViewById(R.id.iv_settings)
        var ivArrowRight: ImageView = itemView.findViewById(R.id.iv_arrow_right)
        var tvSettingsName: TextView = itemView.findViewById(R.id.tv_settings_name)
        var llContainer: ConstraintLayout = itemView.findViewById(R.id.ll_container)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed so the row's layout params are resolved against the RecyclerView,
        // and attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.settings_adapter, parent, false)

        return ViewHolder(view)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var mRecyclerView: RecyclerView? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Name and icon are both read from the entry at the bound position; an entry with a null
        // settingsIcons makes the !! on the icon throw during binding.
        val settingsName = settingsData?.get(position)?.settingsName
        val icon = settingsData?.get(position)?.settingsIcons

        holder.tvSettingsName.text = settingsName
        holder.ivSettings.setImageResource(icon!!)

        // A new listener is created on every bind and replaces the previous one, so a recycled
        // holder always reacts with the position it was most recently bound to, not the one it was
        // created for.
        holder.llContainer.onFocusChangeListener = OnFocusChangeAccountListener(holder, position)

    }

    override fun getItemCount(): Int {
        return settingsData!!.size
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }
    /**
     * The holder is nullable, so every view access below uses safe calls; the position is fixed at
     * bind time and indexes into settingsData when focus arrives.
     */
    inner class OnFocusChangeAccountListener(
        private val holder: ViewHolder?,
        var position: Int
    ) : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {

                // Everything in the focus-gained path runs inside this try. If the context is not
                // a SettingsActivity, the cast on the next statement throws first, so neither the
                // title nor the colors change. A failure later on can leave earlier steps already
                // applied.
                try {
                    //To show the drawable on selected item only
                    (context as SettingsActivity).changeTitleOfFragment(settingsData?.get(position)?.settingsName)

                    // SRC_IN keeps only the icon's own shape and paints it fully white, so the
                    // highlight does not depend on the icon's original colors.
                    holder?.ivSettings?.setColorFilter(
                        ResourcesCompat.getColor((context).resources, R.color.white, null),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    holder?.ivArrowRight?.setColorFilter(
                        ResourcesCompat.getColor((context).resources, R.color.white, null),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    holder?.tvSettingsName?.setTextColor(
                        ResourcesCompat.getColor(
                            (context).resources,
                            R.color.white, null
                        )
                    )


                    // The key is compared by exact string equality against each branch below. A
                    // null entry or a null key matches none of them and falls through to the final
                    // else.
                    val currentFragmentName = settingsData?.get(position)?.fragmentNames
                    if (currentFragmentName == "fragment_general_settings") {

                        (context).shouldNavigateToRight = true

                        // Only the second container is checked. The general settings branch leaves
                        // the third container as it is, unlike the parental, about, speed test and
                        // theme branches.
                        val secondFragment =
                            (context).supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)

                        // Returning here skips a replace that would fade the same kind of fragment
                        // out and in again when focus comes back to this row. Nothing follows in
                        // the method, so the return only ends this branch.
                        if (secondFragment is GeneralSettingsFragment) {
                            // If the GeneralSettingsFragment is already active in the second container, do not add it again
                            return
                        }

                        // If not active, we add the GeneralSettingsFragment
                        val fragment = GeneralSettingsFragment()
                        val fragmentTransaction =
                            (context).supportFragmentManager.beginTransaction()
                        // Animations must be set before replace on the same transaction, or the
                        // replace runs without the fade.
                        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        fragmentTransaction.replace(R.id.fl_second_container_fragments, fragment)
                            .commit()
                    }
                    else if (currentFragmentName == "fragment_parental_control") {

                        // The current second-pane fragment is read before the clearing transaction
                        // below is committed. That transaction only touches the third container,
                        // so the order does not change what this check sees.
                        val secondFragment =
                            (context).supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)
                        (context).shouldNavigateToRight = false

                        // The third pane is cleared before the duplicate check, so it is reset
                        // even when ParentalControlFragment is already showing. Example: when
                        // focus returns to the parental row, only the third container changes and
                        // the method then returns.
                        val emptyFragment = EmptyFragment()
                        val emptyFragmentTransaction =
                            (context).supportFragmentManager.beginTransaction()
                        // Set the custom exit animation for the current fragment
                        emptyFragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        emptyFragmentTransaction.replace(
                            R.id.fl_third_container_fragments,
                            emptyFragment
                        )
                            .commit()

                        if (secondFragment is ParentalControlFragment) {
                            // If the ParentalControlFragment is already active in the second container, do not add it again
                            return
                        }
                        // If not active, we add the ParentalControlFragment
                        val fragment = ParentalControlFragment()
                                // commit schedules the transaction rather than running it at once,
                                // so the fragment appears on a later main-thread pass.
                                val fragmentTransaction =
                                    (context).supportFragmentManager.beginTransaction()
                            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                            fragmentTransaction.replace(
                                R.id.fl_second_container_fragments,
                                fragment
                            )
                                    .commit()
                    }
                    else if (currentFragmentName == "fragment_player_settings") {

                        (context).shouldNavigateToRight = true

                        // Same pattern as the general settings branch: the flag is set to true and
                        // the third container is left untouched.
                        val secondFragment =
                            (context).supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)

                        if (secondFragment is PlayerSettingsFragment) {
                            // If the PlayerSettingsFragment is already active in the second container, do not add it again
                            return
                        }

                        // If not active, we add the PlayerSettingsFragment
                        val fragment = PlayerSettingsFragment()
                        val fragmentTransaction =
                            (context).supportFragmentManager.beginTransaction()
                        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        fragmentTransaction.replace(R.id.fl_second_container_fragments, fragment)
                            .commit()
                    }
                    else if (currentFragmentName == "fragment_about") {

                        (context).shouldNavigateToRight = false

                        // Clearing the third pane happens whether or not AboutFragment is already
                        // shown. Example: with AboutFragment in the second container, refocusing
                        // this row replaces only the third container, sets the flag to false, then
                        // returns.
                        val emptyFragment = EmptyFragment()
                        val emptyFragmentTransaction =
                            (context).supportFragmentManager.beginTransaction()
                        // Set the custom exit animation for the current fragment
                        emptyFragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        emptyFragmentTransaction.replace(
                            R.id.fl_third_container_fragments,
                            emptyFragment
                        )
                            .commit()

                        // Looked up after the third-container commit. Because that transaction
                        // does not touch the second container, the result is the same as it would
                        // be before it.
                        val secondFragment =
                            (context).supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)

                        if (secondFragment is AboutFragment) {
                            // If the AboutFragment is already active in the second container, do not add it again
                            return
                        }

                        // If not active, we add the AboutFragment
                        val fragment = AboutFragment()
                        val fragmentTransaction =
                            (context).supportFragmentManager.beginTransaction()
                        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        fragmentTransaction.replace(
                            R.id.fl_second_container_fragments,
                            fragment
                        )
                            .commit()
                    }
                    else if (currentFragmentName == "fragment_speed_test")
                    {
                        (context).shouldNavigateToRight = false

                        // The speed test branch follows the about branch step for step: the flag
                        // is false, the third pane is cleared first, and the second pane is
                        // replaced only if it is not already a SpeedTestFragment.
                        val emptyFragment = EmptyFragment()
                        val emptyFragmentTransaction =
                            (context).supportFragmentManager.beginTransaction()
                        // Set the custom exit animation for the current fragment
                        emptyFragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        emptyFragmentTransaction.replace(
                            R.id.fl_third_container_fragments,
                            emptyFragment
                        )
                            .commit()

                        val secondFragment =
                            (context).supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)

                        if (secondFragment is SpeedTestFragment) {
                            // If the SpeedTestFragment is already active in the second container, do not add it again
                            return
                        }

                        // If not active, we add the SpeedTestFragment
                        val fragment = SpeedTestFragment()
                        val fragmentTransaction =
                            (context).supportFragmentManager.beginTransaction()
                        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        fragmentTransaction.replace(
                            R.id.fl_second_container_fragments,
                            fragment
                        )
                            .commit()
                    }
                    else if (currentFragmentName == "fragment_switch_theme")
                    {
                        (context).shouldNavigateToRight = false

                        // The theme branch repeats the same order as the about and speed test
                        // branches, with SwitchThemeFragment as the target of the duplicate check.
                        val emptyFragment = EmptyFragment()
                        val emptyFragmentTransaction =
                            (context).supportFragmentManager.beginTransaction()
                        // Set the custom exit animation for the current fragment
                        emptyFragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        emptyFragmentTransaction.replace(
                            R.id.fl_third_container_fragments,
                            emptyFragment
                        )
                            .commit()

                        val secondFragment =
                            (context).supportFragmentManager.findFragmentById(R.id.fl_second_container_fragments)



                        if (secondFragment is SwitchThemeFragment) {
                            // If the SwitchThemeFragment is already active in the second container, do not add it again
                            return
                        }

                        // If not active, we add the SwitchThemeFragment
                        val fragment = SwitchThemeFragment()
                        val fragmentTransaction =
                            (context).supportFragmentManager.beginTransaction()
                        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        fragmentTransaction.replace(
                            R.id.fl_second_container_fragments,
                            fragment
                        )
                            .commit()
                    }

                    else {

                        (context).shouldNavigateToRight = false

                        // This is the fallback for any fragmentNames value not matched above,
                        // including null. It puts an EmptyFragment in both containers.
                        val fragment = EmptyFragment()
                        // Unlike the named branches, this one has no duplicate check, so every
                        // focus on such a row replaces the second pane again, even when it already
                        // holds an EmptyFragment.
                        val fragmentTransaction =
                            (context).supportFragmentManager.beginTransaction()
                        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        fragmentTransaction.replace(R.id.fl_second_container_fragments, fragment).commit()

                        // Two separate transactions are committed, so each container gets its own
                        // fade rather than both changing in one step.
                        val emptyFragment = EmptyFragment()
                        val emptyFragmentTransaction =
                            (context).supportFragmentManager.beginTransaction()
                        // Set the custom exit animation for the current fragment
                        emptyFragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)

                        emptyFragmentTransaction.replace(R.id.fl_third_container_fragments, emptyFragment).commit()
                    }

                } catch (e: Exception) {
                    // Exceptions are only printed. The user sees no error, and the row may stay
                    // partly highlighted.
                    e.printStackTrace()
                }

            } else {

                // The color is resolved from the current theme's categoryTitleColor attribute on
                // every focus loss, so a theme change is picked up without rebinding.
                val foregroundColor = Common.getColorAccordingToTheme(context, R.attr.categoryTitleColor)

                holder?.tvSettingsName?.setTextColor(foregroundColor)
                // This overload of setColorFilter uses the default SRC_ATOP mode, not the SRC_IN
                // used for the white highlight, so unfocused icons are blended with their shape
                // preserved rather than repainted in the same way.
                holder?.ivSettings?.setColorFilter(foregroundColor)
                holder?.ivArrowRight?.setColorFilter(foregroundColor)

            }
        }

        private fun performScaleXAnimation(f: Float) {
        }

        private fun performScaleYAnimation(f: Float) {
        }
    }

}
