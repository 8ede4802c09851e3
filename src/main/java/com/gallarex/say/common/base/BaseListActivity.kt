/*
 * Gives list screens the shared ActivityBaseListBinding layout.
 */
package com.gallarex.say.common.base

import com.gallarex.say.common.databinding.ActivityBaseListBinding

/** A title bar over a paged list (listLayout); the screen sets the title and fills the list. */
abstract class BaseListActivity : BaseActivity<ActivityBaseListBinding>() {
    /**
     * Filled in at the last creator, so a subclass overriding createBinding still takes
     * precedence.
     */
    override fun createViewBinding(): ActivityBaseListBinding = ActivityBaseListBinding.inflate(layoutInflater)
}
