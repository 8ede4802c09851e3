/*
 * Holds life-feed route constants and builds route-resolved fragments with their argument bundles;
 * the bundle keys used here must match what the receiving fragments read.
 */
package app.route

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.user.UserManager
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.common.net.entity.TitleTab

object LifeRoutes {
  const val lifeUserPath = "/life/user"
  const val lifePublishPath = "/life/publish"
  const val lifeSelectPath = "/life/select"
  const val lifePraisePath = "/life/praise"
  const val lifeDetailPath = "/life/detail"
  const val lifeTopicPath = "/life/topic"
  const val lifeLovePath = "/life/love"
  const val lifeFragmentListPath = "/life/fragment/list"
  const val lifeHomePath = "/life/home"
  const val lifeHotDetailPath = "/life/hotDetail"
  const val lifeLoverDetailPath = "/life/loverDetail"
  const val lifeInfoUri = "tata://life/info?id="
  const val lifeFragmentUserPath = "/life/fragment/user"

  /**
   * Each builder resolves the fragment through RouteNavigator and casts it with as, which throws
   * if the path yields null or a non-Fragment. This one is private and used only by
   * showFeedPostFragment.
   */
  private fun newSelectFragment(feedTopic: FeedTopic? = null): Fragment {
    return (RouteNavigator.getFragment(lifeSelectPath) as Fragment).apply {
      arguments = bundleOf("feedTopic" to feedTopic)
    }
  }

  fun newFragmentList(table: TitleTab, feedTopicId: Int? = null): Fragment {
    return (RouteNavigator.getFragment(lifeFragmentListPath) as Fragment).apply {
      arguments = bundleOf("table" to table, "feedTopicId" to feedTopicId)
    }
  }

  fun newUserFragment(uid: String?, fromUser: Boolean = false): Fragment {
    return (RouteNavigator.getFragment(lifeFragmentUserPath) as Fragment).apply {
      arguments = bundleOf("uid" to uid, "fromUser" to fromUser)
    }
  }

  /**
   * The select fragment is added by tag with no container, so it is attached without an inline
   * view and can be found again as FeedPostFragment; building and adding happen only inside the
   * block passed to UserManager's checkAndRun.
   */
  fun showFeedPostFragment(fragmentManager: FragmentManager, topic: FeedTopic? = null) {
    UserManager.instance.checkAndRun {
      val dialog = newSelectFragment(topic)
      fragmentManager.beginTransaction()
        .add(dialog, "FeedPostFragment")
        .commit()
    }
  }
}
