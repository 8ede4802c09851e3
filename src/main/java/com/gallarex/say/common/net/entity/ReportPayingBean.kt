/*
 * Carries one status for a set of target user ids; the Set keeps each id once.
 */
package com.gallarex.say.common.net.entity

data class ReportPayingBean(
    val targetUids: Set<String>,
    val status: Int
)
