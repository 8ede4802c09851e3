/*
 * Registers the "home" group's three activity routes (filter, home page and user detail) in the
 * map handed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.home.ui.detail.NewUserDetailActivity;
import com.gallarex.say.home.ui.filter.FilterHomeActivity;
import com.gallarex.say.home.ui.home.view.HomeActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/filter", RouteMeta.build(RouteType.ACTIVITY, FilterHomeActivity.class, "/home/filter", "home", null, -1, -2147483648));
    // The key "/home/homePage" becomes the lower-case path "/home/homepage" in the RouteMeta; only
    // the key keeps the capital P.
    atlas.put("/home/homePage", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/homepage", "home", null, -1, -2147483648));
    atlas.put("/home/userDetail", RouteMeta.build(RouteType.ACTIVITY, NewUserDetailActivity.class, "/home/userdetail", "home", null, -1, -2147483648));
  }
}
