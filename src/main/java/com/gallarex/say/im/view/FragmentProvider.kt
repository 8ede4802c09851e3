/*
 * A function object whose every call returns the Fragment it was constructed with.
 */
package com.gallarex.say.im.view

import androidx.fragment.app.Fragment

/**
 * Fragment 提供器
 * 返回持有的 Fragment
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
