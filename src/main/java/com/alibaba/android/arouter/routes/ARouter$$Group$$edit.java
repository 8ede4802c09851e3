/*
 * Registers the "edit" group, four activity routes for profile editing, by writing each into the
 * map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.mine.ui.edit.info.SelectTagActivity;
import com.gallarex.say.mine.ui.edit.introduce.EditIntroduceActivity;
import com.gallarex.say.mine.ui.edit.nickname.EditNicknameActivity;
import com.gallarex.say.mine.ui.edit.profession.EditProfessionActivity;

import java.util.Map;

public class ARouter$$Group$$edit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every key here is already lower case, so each key equals the path stored in its RouteMeta.
    atlas.put("/edit/introduce", RouteMeta.build(RouteType.ACTIVITY, EditIntroduceActivity.class, "/edit/introduce", "edit", null, -1, -2147483648));
    atlas.put("/edit/nickname", RouteMeta.build(RouteType.ACTIVITY, EditNicknameActivity.class, "/edit/nickname", "edit", null, -1, -2147483648));
    atlas.put("/edit/profession", RouteMeta.build(RouteType.ACTIVITY, EditProfessionActivity.class, "/edit/profession", "edit", null, -1, -2147483648));
    // The key "/edit/tag" is bound to SelectTagActivity; the route name and the class name differ,
    // so find the target by this entry, not by the path.
    atlas.put("/edit/tag", RouteMeta.build(RouteType.ACTIVITY, SelectTagActivity.class, "/edit/tag", "edit", null, -1, -2147483648));
  }
}
