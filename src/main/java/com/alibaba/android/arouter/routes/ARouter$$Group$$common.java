/*
 * Registers three activity routes in the "common" group: one report screen and two translucent web
 * screens, each written into the given map under its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.common.activity.report.ReportActivity;
import com.gallarex.say.common.activity.web.WebTranslucentActivity;
import com.gallarex.say.common.activity.web.WebTranslucentActivity2;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/common/report", "common", null, -1, -2147483648));
    // The key and the stored path differ only in case: the key "/common/webTranslucent" keeps the
    // capital T, while the RouteMeta path is "/common/webtranslucent", so lookups by key must use
    // the mixed-case form.
    atlas.put("/common/webTranslucent", RouteMeta.build(RouteType.ACTIVITY, WebTranslucentActivity.class, "/common/webtranslucent", "common", null, -1, -2147483648));
    atlas.put("/common/webTranslucent2", RouteMeta.build(RouteType.ACTIVITY, WebTranslucentActivity2.class, "/common/webtranslucent2", "common", null, -1, -2147483648));
  }
}
