/*
 * Registers the "redact" group, which holds a single activity route that loadInto writes into the
 * given map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.home.ui.home.view.EditTopicActivity;

import java.util.Map;

public class ARouter$$Group$$redact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/redact/topic" opens EditTopicActivity; the group word and the class name differ, so search
    // by this path.
    atlas.put("/redact/topic", RouteMeta.build(RouteType.ACTIVITY, EditTopicActivity.class, "/redact/topic", "redact", null, -1, -2147483648));
  }
}
