/*
 * Holds rookie and daily task lists, and every field defaults to empty.
 */
package com.gallarex.say.common.net.entity

data class TaskBean(
    val rookie: List<TaskItemBean> = listOf(),
    val daily: List<TaskItemBean> = listOf(),
    val amount: String = "",
    val diamond: String = ""
)
