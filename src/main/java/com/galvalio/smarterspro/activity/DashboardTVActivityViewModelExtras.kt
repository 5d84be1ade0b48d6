package com.galvalio.smarterspro.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies CreationExtras on demand, preferring the caller's producer over the activity's own
 * defaults.
 */
class DashboardTVActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // Extras are null only when no producer was given, so the activity's default creation
        // extras are used.
        return extras ?: thisViewModels.defaultViewModelCreationExtras
    }
}
