/*
 * Registers the "permission" group's single activity route in the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.mine.ui.permissionset.view.MsgPermissionSetActivity;

import java.util.Map;

public class ARouter$$Group$$permission implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing slash is part of both the key and the path, so a lookup for
    // "/permission/setting" without it will not match this entry.
    atlas.put("/permission/setting/", RouteMeta.build(RouteType.ACTIVITY, MsgPermissionSetActivity.class, "/permission/setting/", "permission", null, -1, -2147483648));
  }
}
