/*
 * Registers the "authorization" group, a single activity route that loadInto writes into the
 * caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.mine.ui.ralteria.view.AuthorizationResultActivity;

import java.util.Map;

public class ARouter$$Group$$authorization implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string "authorization" equals the path's first segment, and the class name ends
    // with the same word.
    atlas.put("/authorization/result", RouteMeta.build(RouteType.ACTIVITY, AuthorizationResultActivity.class, "/authorization/result", "authorization", null, -1, -2147483648));
  }
}
