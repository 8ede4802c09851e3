/*
 * Registers ARouter's "store" group, whose single route opens StoreShareActivity for /store/share.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.home.ui.storeshare.view.StoreShareActivity;

import java.util.Map;

public class ARouter$$Group$$store implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path are identical; no parameter types are declared, priority is -1 and extra
    // is Integer.MIN_VALUE.
    atlas.put("/store/share", RouteMeta.build(RouteType.ACTIVITY, StoreShareActivity.class, "/store/share", "store", null, -1, -2147483648));
  }
}
