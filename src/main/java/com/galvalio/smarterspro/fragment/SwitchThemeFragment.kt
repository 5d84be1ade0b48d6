/*
 * Builds a fixed list of named hex colours, finds the position of the theme name Common reports as
 * stored, and gives both to ThemesTestAdapter on a DpadRecyclerView. The list order is both the
 * display order and the index space of that position.
 */
package com.galvalio.smarterspro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.ThemesTestAdapter
import com.galvalio.smarterspro.model.ThemeModel
import com.galvalio.smarterspro.utils.Common
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/** The theme panel of the settings: the 16 themes, the stored one ticked. */
class SwitchThemeFragment : Fragment() {
    private var rvThemes: DpadRecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_switch_theme, container, false)
        rvThemes = view.findViewById(R.id.rv_themes)
        val themes = arrayListOf(
            ThemeModel("Default", "#E50914"), ThemeModel("Green", "#2E7D32"), ThemeModel("Purple", "#6A1B9A"),
            ThemeModel("Orange", "#EF6C00"), ThemeModel("Netflix Red", "#B71C1C"), ThemeModel("Facebook Blue", "#1877F2"),
            ThemeModel("Pink", "#D81B60"), ThemeModel("Bittersweet", "#FE6F5E"), ThemeModel("Brown", "#6D4C41"),
            ThemeModel("Seagreen", "#2E8B57"), ThemeModel("Parrot Green", "#7CB342"), ThemeModel("Rose Gold", "#B76E79"),
            ThemeModel("Onion", "#8E3A59"), ThemeModel("Mustard", "#E1AD01"), ThemeModel("Olive Green", "#708238"),
            ThemeModel("Peacock Blue", "#005F73")
        )
        // Matches by exact name and calls getThemeName once per item checked. An unset or unknown
        // name gives -1, which becomes 0, the first entry; a stored "Mustard" gives 13.
        val selected = themes.indexOfFirst { it.themeName == Common.getThemeName(requireContext()) }
        // Keeps D-pad focus inside the list at both its first and its last item.
        rvThemes?.setFocusOutAllowed(false, false)
        rvThemes?.adapter = ThemesTestAdapter(requireContext(), themes, if (selected < 0) 0 else selected)
        return view
    }

    fun requestFocusFirstItem() {
        rvThemes?.requestFocus()
    }
}
