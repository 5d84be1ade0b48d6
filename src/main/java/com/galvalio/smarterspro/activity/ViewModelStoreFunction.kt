/*
 * Returns the activity's ViewModelStore on each invocation, wrapped as a no-argument function.
 */
package com.galvalio.smarterspro.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFunction(var activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
