package user

/** Alipay under the name the VIP page uses. */
typealias AlipayHelper = manager.AlipayManager
