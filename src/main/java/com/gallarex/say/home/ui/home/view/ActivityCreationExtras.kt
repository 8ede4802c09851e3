package com.gallarex.say.home.ui.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/**
 * Supplies CreationExtras, preferring the caller's producer over the activity defaults.
 */
class ActivityCreationExtras(private val extrasProducer: Function0<CreationExtras>?, private val f: Fragment) : Function0<CreationExtras> {
    /**
     * A null producer and a producer returning null both fall back to the activity's defaults.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: f.requireActivity().defaultViewModelCreationExtras
}
