/*
 * Registers the "scrip" group, a single activity route that loadInto puts into the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.home.ui.home.view.SmallScripListActivity;

import java.util.Map;

public class ARouter$$Group$$scrip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/scrip/list" is already lower case, so its key and stored path are the same; it opens
    // SmallScripListActivity.
    atlas.put("/scrip/list", RouteMeta.build(RouteType.ACTIVITY, SmallScripListActivity.class, "/scrip/list", "scrip", null, -1, -2147483648));
  }
}
