/*
 * Registers the "life" group, the largest here, with eleven routes in the caller's map. Seven are
 * ACTIVITY routes and four are FRAGMENT routes. In this router, navigating to a FRAGMENT route
 * returns a new fragment instance instead of starting a screen, so callers of those four paths
 * must handle the returned object.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.feed.FeedDetailActivity;
import com.gallarex.say.feed.HotDetailActivity;
import com.gallarex.say.feed.LifePostActivity;
import com.gallarex.say.feed.LoverDetailActivity;
import com.gallarex.say.feed.PraiseLogActivity;
import com.gallarex.say.feed.UserLifeActivity;
import com.gallarex.say.feed.fragment.FeedPostFragment;
import com.gallarex.say.feed.fragment.HomeLifeFragment;
import com.gallarex.say.feed.fragment.LifeListFragment;
import com.gallarex.say.feed.fragment.UserLifeFragment;
import com.gallarex.say.feed.tag.FeedTopicActivity;

import java.util.Map;

public class ARouter$$Group$$life implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/life/detail", RouteMeta.build(RouteType.ACTIVITY, FeedDetailActivity.class, "/life/detail", "life", null, -1, -2147483648));
    // FRAGMENT type: navigating to "/life/fragment/list" returns a LifeListFragment instance
    // rather than opening an activity.
    atlas.put("/life/fragment/list", RouteMeta.build(RouteType.FRAGMENT, LifeListFragment.class, "/life/fragment/list", "life", null, -1, -2147483648));
    atlas.put("/life/fragment/user", RouteMeta.build(RouteType.FRAGMENT, UserLifeFragment.class, "/life/fragment/user", "life", null, -1, -2147483648));
    // "/life/home" is also a FRAGMENT route even though its path has no "fragment" segment, so the
    // path alone does not show the kind of target.
    atlas.put("/life/home", RouteMeta.build(RouteType.FRAGMENT, HomeLifeFragment.class, "/life/home", "life", null, -1, -2147483648));
    // The key "/life/hotDetail" is stored with the lower-case path "/life/hotdetail"; the same
    // lowering applies to "/life/loverDetail".
    atlas.put("/life/hotDetail", RouteMeta.build(RouteType.ACTIVITY, HotDetailActivity.class, "/life/hotdetail", "life", null, -1, -2147483648));
    atlas.put("/life/loverDetail", RouteMeta.build(RouteType.ACTIVITY, LoverDetailActivity.class, "/life/loverdetail", "life", null, -1, -2147483648));
    atlas.put("/life/praise", RouteMeta.build(RouteType.ACTIVITY, PraiseLogActivity.class, "/life/praise", "life", null, -1, -2147483648));
    atlas.put("/life/publish", RouteMeta.build(RouteType.ACTIVITY, LifePostActivity.class, "/life/publish", "life", null, -1, -2147483648));
    // "/life/select" points to FeedPostFragment and is the fourth fragment route; its path does
    // not hint at the fragment type either.
    atlas.put("/life/select", RouteMeta.build(RouteType.FRAGMENT, FeedPostFragment.class, "/life/select", "life", null, -1, -2147483648));
    atlas.put("/life/topic", RouteMeta.build(RouteType.ACTIVITY, FeedTopicActivity.class, "/life/topic", "life", null, -1, -2147483648));
    atlas.put("/life/user", RouteMeta.build(RouteType.ACTIVITY, UserLifeActivity.class, "/life/user", "life", null, -1, -2147483648));
  }
}
