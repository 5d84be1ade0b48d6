/*
 * Shows the fragment_about layout as a settings panel and lets the settings screen move focus onto
 * it.
 */
package com.galvalio.smarterspro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galvalio.smarterspro.R

/** The About panel of the settings: the app's name. */
class AboutFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_about, container, false)

    fun requestFocusFirstItem() {
        // view is null before onCreateView and after the view is destroyed, and then this call
        // does nothing.
        view?.requestFocus()
    }
}
