/*
 * Fills ARouter's "user" group with four activity routes; all four enter the atlas together when
 * the group loads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.mine.ui.certification.view.CertificationActivity;
import com.gallarex.say.mine.ui.edit.detail.view.EditorActivity;
import com.gallarex.say.mine.ui.feedback.FeedbackActivity;
import com.gallarex.say.mine.ui.ralteria.view.AuthorizationAgreeActivity;

import java.util.Map;

/**
 * Group "user": the user's own pages (profile editing, verification, feedback).
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the atlas key and the stored path are the same text.
    atlas.put("/user/edit", RouteMeta.build(RouteType.ACTIVITY, EditorActivity.class, "/user/edit", "user", null, -1, -2147483648));
    atlas.put("/user/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/user/feedback", "user", null, -1, -2147483648));
    // The key keeps the capital H of /user/realHeader while the stored path is /user/realheader;
    // the two differ only in case.
    atlas.put("/user/realHeader", RouteMeta.build(RouteType.ACTIVITY, AuthorizationAgreeActivity.class, "/user/realheader", "user", null, -1, -2147483648));
    // Same split for /user/realName: the key is camel case, the stored path /user/realname.
    atlas.put("/user/realName", RouteMeta.build(RouteType.ACTIVITY, CertificationActivity.class, "/user/realname", "user", null, -1, -2147483648));
  }
}
