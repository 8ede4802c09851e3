/*
 * Registers the "messgae" group, a single activity route that loadInto places in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.mine.ui.permissionset.view.PermissionSetActivity;

import java.util.Map;

public class ARouter$$Group$$messgae implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, path and group all use the spelling "messgae", so callers must use that exact
    // spelling; the route opens PermissionSetActivity.
    atlas.put("/messgae/setting", RouteMeta.build(RouteType.ACTIVITY, PermissionSetActivity.class, "/messgae/setting", "messgae", null, -1, -2147483648));
  }
}
