package adapter

/** The VIP plans under the name the VIP page uses. */
typealias VipBuyAdapter = PriceAdapter
