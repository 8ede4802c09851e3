/*
 * Registers the "contact" group's three activity routes in the caller's map, one entry per path
 * under "/contact/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.home.ui.home.view.MsgMatchActivity;
import com.gallarex.say.home.ui.home.view.MsgNoReplyActivity;
import com.gallarex.say.home.ui.relation.view.RelationActivity;

import java.util.Map;

public class ARouter$$Group$$contact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three puts run in alphabetical order of path, but a lookup with Map.get finds each entry
    // by its key whatever the order of insertion.
    atlas.put("/contact/match", RouteMeta.build(RouteType.ACTIVITY, MsgMatchActivity.class, "/contact/match", "contact", null, -1, -2147483648));
    atlas.put("/contact/relation", RouteMeta.build(RouteType.ACTIVITY, RelationActivity.class, "/contact/relation", "contact", null, -1, -2147483648));
    atlas.put("/contact/reply", RouteMeta.build(RouteType.ACTIVITY, MsgNoReplyActivity.class, "/contact/reply", "contact", null, -1, -2147483648));
  }
}
