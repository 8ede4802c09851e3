/*
 * Registers ARouter's "video" group: its only route, /video/chat, opens VideoChatActivity as an
 * activity with no declared parameters and priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.im.view.VideoChatActivity;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  /**
   * Runs once the group is first needed, and the atlas gains one key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path match exactly because the path has no uppercase letters to
    // lowercase.
    atlas.put("/video/chat", RouteMeta.build(RouteType.ACTIVITY, VideoChatActivity.class, "/video/chat", "video", null, -1, -2147483648));
  }
}
