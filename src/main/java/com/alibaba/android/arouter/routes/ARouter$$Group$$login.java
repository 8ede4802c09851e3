/*
 * Registers the "login" group's five activity routes (registration info, cover, phone code, phone
 * login and phone verify) by writing each into the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.login.ui.code.PhoneCodeActivity;
import com.gallarex.say.login.ui.cover.LoginCoverActivity;
import com.gallarex.say.login.ui.phone.PhoneLoginActivity;
import com.gallarex.say.login.ui.registerInfo.view.RegisterInfoActivity;
import com.gallarex.say.login.ui.verify.PhoneVerifyActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/login/info" leads to RegisterInfoActivity; the path word and the class name differ, so
    // this line is the place to check the target.
    atlas.put("/login/info", RouteMeta.build(RouteType.ACTIVITY, RegisterInfoActivity.class, "/login/info", "login", null, -1, -2147483648));
    atlas.put("/login/loginCover", RouteMeta.build(RouteType.ACTIVITY, LoginCoverActivity.class, "/login/logincover", "login", null, -1, -2147483648));
    // For example, the key "/login/phoneCode" has the path "/login/phonecode" in its RouteMeta,
    // and four of the five keys here are lowered this way.
    atlas.put("/login/phoneCode", RouteMeta.build(RouteType.ACTIVITY, PhoneCodeActivity.class, "/login/phonecode", "login", null, -1, -2147483648));
    atlas.put("/login/phoneLogin", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/login/phonelogin", "login", null, -1, -2147483648));
    atlas.put("/login/phoneVerify", RouteMeta.build(RouteType.ACTIVITY, PhoneVerifyActivity.class, "/login/phoneverify", "login", null, -1, -2147483648));
  }
}
