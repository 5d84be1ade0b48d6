package com.galvalio.smarterspro.model

/** A row of a settings page: its text, icon, the page it opens and its current value. */
data class SettingsSubOptionsModel(val desc: String, val icon: Int, val type: String, val isActive: String)
