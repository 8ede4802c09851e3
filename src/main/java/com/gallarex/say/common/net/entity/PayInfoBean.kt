/*
 * Holds one payment order's data: request signing fields, channel and URL options, and product
 * details; all values are read-only, and only payState is interpreted here.
 */
package com.gallarex.say.common.net.entity

data class PayInfoBean(
    val sn: String,
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String,
    val wxpackage: String,
    val order: String,
    val payState: Int = 0,/* 支付状态 1支付成功 */
    val useLLP: Int = 0,
    val userName: String? = null,
    val path: String? = null,
    val payChannel: Int = 1,
    val payUrl: String? = null,
    val productType: Int = 1,/*商品类型*/
    val productId: String, /*商品Id*/
    val price: Long = 1L, /*商品价格*/
    val productName: String,/* 商品名字*/
    val productDesc: String, /*商品描述*/
    val developerPayload: String,
    val needSandboxTest:String,/*是否使用沙盒测试*/
) {



    /**
     * Only 1 means success; the default 0 or any other value gives false.
     */
    fun isPaySuccess() = payState == 1
}
