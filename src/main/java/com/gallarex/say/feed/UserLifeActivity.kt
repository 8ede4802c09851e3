/*
 * Shows one user's moments by hosting a user fragment in the list container and hiding the page's
 * own RecyclerView.
 */
package com.gallarex.say.feed

import androidx.core.view.isVisible
import app.route.LifeRoutes
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.hefeizhigang.banai.R

/** A user's moments (INFO_KEY: the uid; none for the user's own). */
@Route(path = "/life/user")
class UserLifeActivity : FeedListActivity() {

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.life_moments_title))
        binding.recyclerView.isVisible = false
        // The fragment is added only when none is there yet, so a recreated activity keeps its
        // restored fragment instead of stacking a second one. A null uid extra is passed on as is.
        if (supportFragmentManager.findFragmentById(R.id.life_list_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.life_list_container, LifeRoutes.newUserFragment(intent.getStringExtra(RouteNavigator.INFO_KEY)))
                .commit()
        }
    }
}
