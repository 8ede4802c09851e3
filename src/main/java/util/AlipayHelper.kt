package util

/** Alipay under the name the withdraw page uses. */
typealias AlipayHelper = manager.AlipayManager
