/*
 * Builds a panel of clickable text rows from the labels a subclass returns. A click hands the
 * clicked label, the hosting SettingsActivity and that activity's shared preferences to the
 * subclass's onOptionChosen. Views are looked up in onCreateView, so subclasses can touch etValue
 * only from onViewCreated on. The host calls requestFocusFirstItem to focus the panel and
 * hideBackNavigation to hide its back arrow.
 */
package com.galvalio.smarterspro.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.SettingsActivity

/**
 * A third-column settings panel: a list of choices for one value. Choosing one stores it where
 * its reader reads it and hands it back to SettingsActivity, which writes it into the row.
 */
abstract class SettingsOptionsFragment : Fragment() {
    private var ivBackNavigation: ImageView? = null
    private var llOptions: LinearLayout? = null
    /**
     * Public so a subclass can show and read it; once it is visible, it takes first focus instead
     * of the option rows.
     */
    var etValue: EditText? = null

    abstract fun options(): List<String>

    abstract fun onOptionChosen(activity: SettingsActivity, prefs: SharedPreferences?, option: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings_options, container, false)
        ivBackNavigation = view.findViewById(R.id.iv_back_navigation)
        llOptions = view.findViewById(R.id.ll_options)
        etValue = view.findViewById(R.id.et_value)
        for (option in options()) {
            // The row layout's root must be a TextView or this cast throws; llOptions supplies
            // only layout params, and addView below attaches the row.
            val row = inflater.inflate(R.layout.layout_buffer_size_limit_adapter, llOptions, false) as TextView
            row.text = option
            row.setOnClickListener {
                // The captured label is exactly what onOptionChosen receives, so subclasses
                // compare it with their own option strings; outside a SettingsActivity a click
                // does nothing.
                val activity = context as? SettingsActivity ?: return@setOnClickListener
                onOptionChosen(activity, activity.sharedPrefs, option)
            }
            llOptions?.addView(row)
        }
        return view
    }

    /**
     * With the text field hidden and no options, getChildAt(0) is null and nothing takes focus.
     */
    fun requestFocusFirstItem() {
        ivBackNavigation?.visibility = View.VISIBLE
        (if (etValue?.visibility == View.VISIBLE) etValue else llOptions?.getChildAt(0))?.requestFocus()
    }

    /**
     * INVISIBLE keeps the arrow's space in the layout, unlike GONE.
     */
    fun hideBackNavigation() {
        ivBackNavigation?.visibility = View.INVISIBLE
    }
}
