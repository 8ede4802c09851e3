/*
 * Maps each group name to the class that fills its routes; ARouter loads this index at startup and
 * reads a group's class only when a path in that group is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app module's route groups.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The name must equal the first path segment of every route in the mapped class, for example
    // "wallet" for /wallet/teller/bind.
    routes.put("wallet", ARouter$$Group$$wallet.class);
    // The order of the puts does not matter; a repeated name would replace the earlier class.
    routes.put("cancel", ARouter$$Group$$cancel.class);
    // The key is spelled "messgae" and must match that group's paths exactly as spelled.
    routes.put("messgae", ARouter$$Group$$messgae.class);
    routes.put("permission", ARouter$$Group$$permission.class);
    routes.put("im", ARouter$$Group$$im.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("contact", ARouter$$Group$$contact.class);
    routes.put("edit", ARouter$$Group$$edit.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("authorization", ARouter$$Group$$authorization.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("life", ARouter$$Group$$life.class);
    routes.put("audio", ARouter$$Group$$audio.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("store", ARouter$$Group$$store.class);
    routes.put("sys", ARouter$$Group$$sys.class);
    routes.put("private", ARouter$$Group$$private.class);
    routes.put("see", ARouter$$Group$$see.class);
    routes.put("add", ARouter$$Group$$add.class);
    routes.put("redact", ARouter$$Group$$redact.class);
    routes.put("scrip", ARouter$$Group$$scrip.class);
    routes.put("tips", ARouter$$Group$$tips.class);
  }
}
