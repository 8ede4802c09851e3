/*
 * Describes one platform with its account, real name and ID number. The companion keeps string
 * codes for three pay channels, shared by all instances.
 */
package com.gallarex.say.common.net.entity

data class Platform(
    var name: String,
    val type: String,
    var id: Int,
    val platformName: String,//平台名称
    val account: String,//账号
    val realName: String,//真实姓名
    val idNumber: String,//身份证号
    val thirdAccountView: ThirdAccountView?,
    val contract_platform: Int?,
    val actionVal: Int?
) {
    companion object {
        val WECHAT_PAY = "wxpay"
        val ALI_PAY = "alipay"
        val HONOR_PAY = "honorpay"
    }
}
