/*
 * Registers the "private" group, a single activity route for the private settings screen, in the
 * caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.mine.ui.permissionset.view.PrivateSetActivity;

import java.util.Map;

public class ARouter$$Group$$private implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and path are identical here, and the group "private" matches the path's first segment.
    atlas.put("/private/setting", RouteMeta.build(RouteType.ACTIVITY, PrivateSetActivity.class, "/private/setting", "private", null, -1, -2147483648));
  }
}
