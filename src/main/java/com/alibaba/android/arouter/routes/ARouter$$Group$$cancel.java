/*
 * Registers the "cancel" group, which holds a single activity route placed in the caller's map by
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.mine.ui.cancelaccount.view.CancelAccountActivity;

import java.util.Map;

public class ARouter$$Group$$cancel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any entry already stored under "/cancel/account", so no other group may
    // register that same key.
    atlas.put("/cancel/account", RouteMeta.build(RouteType.ACTIVITY, CancelAccountActivity.class, "/cancel/account", "cancel", null, -1, -2147483648));
  }
}
