/*
 * Supplies CreationExtras for view model creation: the producer's result if a producer is given,
 * otherwise the activity's default extras.
 */
package com.gallarex.say.mine.ui.feedback

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(val producer: (() -> CreationExtras)?, val activity: ComponentActivity) : ()-> CreationExtras{
    override fun invoke(): CreationExtras {
        return producer?.invoke() ?: run {
            activity.defaultViewModelCreationExtras
        }
    }
}
