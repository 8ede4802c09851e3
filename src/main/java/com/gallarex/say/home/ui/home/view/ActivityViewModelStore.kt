/*
 * Yields the host activity's ViewModelStore, so ViewModels kept there outlive this fragment.
 */
package com.gallarex.say.home.ui.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
