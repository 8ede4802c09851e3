/*
 * Moshi-mapped notification with nullable text and router and non-null textColor.
 */
package com.gallarex.say.common.net.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SystemNotificationBean {

    var text: String? = ""
    var router: String? = ""
    var textColor: String = ""

}
