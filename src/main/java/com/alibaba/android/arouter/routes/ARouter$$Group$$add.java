/*
 * Registers the "add" group's one activity route: loadInto puts a single entry into the map it is
 * given, keyed by the route path, and keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.home.ui.home.view.AddTopicActivity;

import java.util.Map;

public class ARouter$$Group$$add implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the mixed-case "/add/commonWords", while the stored path is lower case
    // ("/add/commonwords").
    atlas.put("/add/commonWords", RouteMeta.build(RouteType.ACTIVITY, AddTopicActivity.class, "/add/commonwords", "add", null, -1, -2147483648));
  }
}
