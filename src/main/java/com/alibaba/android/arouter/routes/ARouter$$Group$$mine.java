/*
 * Registers the "mine" group, the account and settings area, with nineteen activity routes.
 * loadInto writes each one into the caller's map under its path. The group string "mine" is the
 * first path segment of every key. Most keys are camel case, and their RouteMeta paths are the
 * same text in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.mine.task.TakActivity;
import com.gallarex.say.mine.ui.about.view.AboutActivity;
import com.gallarex.say.mine.ui.ralteria.view.RealCenterActivity;
import com.gallarex.say.mine.ui.bind.view.BindAccountActivity;
import com.gallarex.say.mine.ui.bind.view.BindAliActivity;
import com.gallarex.say.mine.ui.black.view.BlackActivity;
import com.gallarex.say.mine.ui.certification.view.CompleteCertificationActivity;
import com.gallarex.say.mine.ui.effect.SettingsFaceunityActivity;
import com.gallarex.say.mine.ui.level.CharmLevelRecordListActivity;
import com.gallarex.say.mine.ui.level.CharmPriceListActivity;
import com.gallarex.say.mine.ui.level.BriveVexActivity;
import com.gallarex.say.mine.ui.password.view.PasswordSetActivity;
import com.gallarex.say.mine.ui.report.ReportCenterActivity;
import com.gallarex.say.mine.ui.report.ReportCenterDetailActivity;
import com.gallarex.say.mine.ui.setting.view.HideActivity;
import com.gallarex.say.mine.ui.setting.view.HideListActivity;
import com.gallarex.say.mine.ui.setting.view.SettingActivity;
import com.gallarex.say.mine.ui.teenager.view.TeenagerModeActivity;
import com.gallarex.say.vip.VipActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The lines put out of use ("// atlas") name screens not yet in the build; they come back with them.
    atlas.put("/mine/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/mine/about", "mine", null, -1, -2147483648));
    // The key "/mine/bindAccount" is stored with the path "/mine/bindaccount". A lookup by key
    // must keep the capital A, even though the route's own path is all lower case.
    atlas.put("/mine/bindAccount", RouteMeta.build(RouteType.ACTIVITY, BindAccountActivity.class, "/mine/bindaccount", "mine", null, -1, -2147483648));
    atlas.put("/mine/bindAli", RouteMeta.build(RouteType.ACTIVITY, BindAliActivity.class, "/mine/bindali", "mine", null, -1, -2147483648));
    atlas.put("/mine/black", RouteMeta.build(RouteType.ACTIVITY, BlackActivity.class, "/mine/black", "mine", null, -1, -2147483648));
    // The two charm routes point to separate list activities: one for the level record and one for
    // the price list.
    atlas.put("/mine/charmLevelRecord", RouteMeta.build(RouteType.ACTIVITY, CharmLevelRecordListActivity.class, "/mine/charmlevelrecord", "mine", null, -1, -2147483648));
    atlas.put("/mine/charmPriceList", RouteMeta.build(RouteType.ACTIVITY, CharmPriceListActivity.class, "/mine/charmpricelist", "mine", null, -1, -2147483648));
    atlas.put("/mine/completeCertification", RouteMeta.build(RouteType.ACTIVITY, CompleteCertificationActivity.class, "/mine/completecertification", "mine", null, -1, -2147483648));
    // "/mine/effect" points to SettingsFaceunityActivity; the path does not repeat the class name,
    // so search by this key when tracing the screen.
    atlas.put("/mine/effect", RouteMeta.build(RouteType.ACTIVITY, SettingsFaceunityActivity.class, "/mine/effect", "mine", null, -1, -2147483648));
    atlas.put("/mine/hide", RouteMeta.build(RouteType.ACTIVITY, HideActivity.class, "/mine/hide", "mine", null, -1, -2147483648));
    // "/mine/hidelist" is already lower case, so its key and path match exactly. It is a different
    // key from "/mine/hide" on the line above, so the two puts do not overwrite each other.
    atlas.put("/mine/hidelist", RouteMeta.build(RouteType.ACTIVITY, HideListActivity.class, "/mine/hidelist", "mine", null, -1, -2147483648));
    // The key "/mine/briveVex" becomes the path "/mine/brivevex"; its class BriveVexActivity lives
    // in the level package.
    atlas.put("/mine/briveVex", RouteMeta.build(RouteType.ACTIVITY, BriveVexActivity.class, "/mine/brivevex", "mine", null, -1, -2147483648));
    atlas.put("/mine/realCenter", RouteMeta.build(RouteType.ACTIVITY, RealCenterActivity.class, "/mine/realcenter", "mine", null, -1, -2147483648));
    atlas.put("/mine/reportCenter", RouteMeta.build(RouteType.ACTIVITY, ReportCenterActivity.class, "/mine/reportcenter", "mine", null, -1, -2147483648));
    // "/mine/reportDetail" maps to ReportCenterDetailActivity; its stored path is
    // "/mine/reportdetail".
    atlas.put("/mine/reportDetail", RouteMeta.build(RouteType.ACTIVITY, ReportCenterDetailActivity.class, "/mine/reportdetail", "mine", null, -1, -2147483648));
    atlas.put("/mine/setPassword", RouteMeta.build(RouteType.ACTIVITY, PasswordSetActivity.class, "/mine/setpassword", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/setting", "mine", null, -1, -2147483648));
    // "/mine/task" opens TakActivity; use the class name exactly as written here when moving or
    // renaming it.
    atlas.put("/mine/task", RouteMeta.build(RouteType.ACTIVITY, TakActivity.class, "/mine/task", "mine", null, -1, -2147483648));
    atlas.put("/mine/teenagerMode", RouteMeta.build(RouteType.ACTIVITY, TeenagerModeActivity.class, "/mine/teenagermode", "mine", null, -1, -2147483648));
    // "/mine/vip" is the only route in this group whose class comes from a package outside the
    // mine package.
    atlas.put("/mine/vip", RouteMeta.build(RouteType.ACTIVITY, VipActivity.class, "/mine/vip", "mine", null, -1, -2147483648));
  }
}
