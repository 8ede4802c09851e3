/*
 * Gives ViewModelLazy the activity's default view model factory, read again each time it is
 * invoked.
 */
package com.gallarex.say.mine.ui.feedback

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(val activity: ComponentActivity) : ()-> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
