/*
 * Hands out the activity's default ViewModel factory, read at the moment of each call, in the
 * shape of a no-argument function.
 */
package com.galvalio.smarterspro.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryFunction(var activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
