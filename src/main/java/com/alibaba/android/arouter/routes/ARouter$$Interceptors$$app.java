/*
 * Lists the app's ARouter interceptors keyed by priority; ARouter runs them from the lowest key
 * up.
 */
package com.alibaba.android.arouter.routes;

import app.route.FreezeRouteInterceptor;
import app.route.MuteRouteInterceptor;
import app.route.TopPriorityInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * The app's interceptors by priority, as their @Interceptor annotations give them.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Priority 1 runs before 999 and 1000; each key holds one class, so a new interceptor needs a
    // number not already used.
    interceptors.put(1, TopPriorityInterceptor.class);
    interceptors.put(999, MuteRouteInterceptor.class);
    interceptors.put(1000, FreezeRouteInterceptor.class);
  }
}
