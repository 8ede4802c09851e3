/*
 * Checks that BaseActivity makes the inflated binding the activity's content and calls its setup
 * hooks in one fixed order. BadgeActivity overrides every hook so that it appends a name to calls.
 * Robolectric's setup() drives the activity through create, start and resume. The test then
 * compares the binding root with the content frame's first child, and the recorded names with the
 * expected order.
 */
package com.gallarex.say.common.base

import app.binding.TextBadgeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {

    class BadgeActivity : BaseActivity<TextBadgeBinding>() {
        /**
         * Filled during setup(). Each hook adds exactly one entry, so a hook that runs twice or is
         * skipped changes the list.
         */
        val calls = mutableListOf<String>()
        override fun inflateBinding() = TextBadgeBinding.inflate(layoutInflater)
        override fun setupStatusBar() { calls += "statusBar" }
        override fun initView() { calls += "view" }
        override fun bindListeners() { calls += "listeners" }
        override fun observeViewModel() { calls += "observers" }
        override fun loadData() { calls += "data" }
    }

    @Test
    fun theBindingIsTheContentAndTheHooksRunInOrder() {
        val activity = Robolectric.buildActivity(BadgeActivity::class.java).setup().get()
        // The first child of android.R.id.content is what setContentView placed there, so being
        // the same object proves the binding's root is the content.
        assertSame(activity.binding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertSame(activity.binding, activity.getBinding())
        assertEquals(listOf("statusBar", "view", "listeners", "observers", "data"), activity.calls)
    }
}
