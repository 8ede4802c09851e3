/*
 * Pairs a type code with a task list, defaulting to zero and empty.
 */
package com.gallarex.say.common.net.entity

data class TaskTempBean(
    var type:Int = 0,
    var list:List<TaskItemBean> = listOf()
)
