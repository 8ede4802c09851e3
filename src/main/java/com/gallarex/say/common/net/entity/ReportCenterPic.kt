/*
 * Holds the small and big picture strings for one report picture, each defaulting to empty.
 */
package com.gallarex.say.common.net.entity

data class ReportCenterPic(
        val small: String = "",
        val big: String = ""
)
