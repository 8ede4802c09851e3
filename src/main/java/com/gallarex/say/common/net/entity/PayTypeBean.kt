/*
 * Mutable strings for one pay type, all defaulting to empty; diamond and amount also allow null.
 */
package com.gallarex.say.common.net.entity

data class PayTypeBean(
    var title: String = "",
    var content: String = "",
    var diamond: String? = "",
    var amount: String? = "",
)
