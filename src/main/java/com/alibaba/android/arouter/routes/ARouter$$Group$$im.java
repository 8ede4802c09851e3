/*
 * Registers the "im" group, two activity routes that loadInto writes into the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.im.view.MessageReportActivity;
import com.gallarex.say.im.view.P2PMessageActivity;

import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both keys are lower case, so the key and stored path match for "/im/p2p" and "/im/report".
    atlas.put("/im/p2p", RouteMeta.build(RouteType.ACTIVITY, P2PMessageActivity.class, "/im/p2p", "im", null, -1, -2147483648));
    atlas.put("/im/report", RouteMeta.build(RouteType.ACTIVITY, MessageReportActivity.class, "/im/report", "im", null, -1, -2147483648));
  }
}
