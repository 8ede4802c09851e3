/*
 * Registers ARouter's "sys" group, mapping /sys/notification to SystemNotificationActivity as an
 * activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.home.ui.home.view.SystemNotificationActivity;

import java.util.Map;

public class ARouter$$Group$$sys implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group given here equals the path's first segment, the name the root index files this
    // class under.
    atlas.put("/sys/notification", RouteMeta.build(RouteType.ACTIVITY, SystemNotificationActivity.class, "/sys/notification", "sys", null, -1, -2147483648));
  }
}
