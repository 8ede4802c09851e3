/*
 * Registers ARouter's "tips" group: /tips/edit opens EditTipsActivity and /tips/tips opens
 * TipsActivity, both loaded together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.home.ui.tips.EditTipsActivity;
import com.gallarex.say.home.ui.tips.TipsActivity;

import java.util.Map;

public class ARouter$$Group$$tips implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries share group "tips" and the same priority and extra.
    atlas.put("/tips/edit", RouteMeta.build(RouteType.ACTIVITY, EditTipsActivity.class, "/tips/edit", "tips", null, -1, -2147483648));
    atlas.put("/tips/tips", RouteMeta.build(RouteType.ACTIVITY, TipsActivity.class, "/tips/tips", "tips", null, -1, -2147483648));
  }
}
