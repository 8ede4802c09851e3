/*
 * Gives ViewModelLazy the activity's view model store, read again on each call.
 */
package com.gallarex.say.mine.ui.feedback

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity) : ()-> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
