/*
 * Holds min and icon strings plus local, the only property reassignable after construction.
 */
package com.gallarex.say.common.net.entity

public data class NobilityLevelBean(
    var local: Boolean = false,
    val min:String  = "",
    val icon:String = "",
)
