/*
 * Registers ARouter's "see" group: when the group loads, its one activity route /see/me is put
 * into the atlas under the same path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.mine.ui.seeme.view.WhoSeeMeActivity;

import java.util.Map;

/**
 * Group "see": who saw me.
 */
public class ARouter$$Group$$see implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter types are declared, and the priority is -1.
    atlas.put("/see/me", RouteMeta.build(RouteType.ACTIVITY, WhoSeeMeActivity.class, "/see/me", "see", null, -1, -2147483648));
  }
}
