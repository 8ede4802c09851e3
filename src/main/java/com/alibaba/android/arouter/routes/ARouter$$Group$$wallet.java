/*
 * Registers ARouter's "wallet" group; loadInto puts each of its routes into the atlas under its
 * full path once the group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallarex.say.wallet.ui.coupon.CouponActivity;
import com.gallarex.say.wallet.ui.record.RecordActivity;
import com.gallarex.say.wallet.ui.teller.ExchangeActivity;
import com.gallarex.say.wallet.ui.teller.TellerActivity;
import com.gallarex.say.wallet.ui.teller.TellerBindThirdTipActivity;
import com.gallarex.say.wallet.ui.topup.TopupActivity;
import com.gallarex.say.wallet.ui.wallet.WalletActivity;

import java.util.Map;

/**
 * The wallet group: balance, records, top-up, coupons, withdraw, account binding and exchange;
 * seven ACTIVITY routes, all with a null parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries go in path order, but for a map the insertion order does not change lookups.
    atlas.put("/wallet/coupon", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/wallet/coupon", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/exchange", RouteMeta.build(RouteType.ACTIVITY, ExchangeActivity.class, "/wallet/exchange", "wallet", null, -1, -2147483648));
    // /wallet/index is the key for WalletActivity itself, distinct from the bare group name.
    atlas.put("/wallet/index", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/wallet/index", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/record", RouteMeta.build(RouteType.ACTIVITY, RecordActivity.class, "/wallet/record", "wallet", null, -1, -2147483648));
    // /wallet/teller and /wallet/teller/bind are separate exact keys; the longer one does not fall
    // under the shorter.
    atlas.put("/wallet/teller", RouteMeta.build(RouteType.ACTIVITY, TellerActivity.class, "/wallet/teller", "wallet", null, -1, -2147483648));
    // The path has three segments, yet its group is still "wallet", the first segment, so it loads
    // with the rest of this class.
    atlas.put("/wallet/teller/bind", RouteMeta.build(RouteType.ACTIVITY, TellerBindThirdTipActivity.class, "/wallet/teller/bind", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/topup", RouteMeta.build(RouteType.ACTIVITY, TopupActivity.class, "/wallet/topup", "wallet", null, -1, -2147483648));
  }
}
