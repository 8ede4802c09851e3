package com.gallarex.say.common.net.entity

/**
 * localType is the only var here, so it can change after construction; defaults to 0.
 */
data class TaskItemBean(
    /**
     * 区分数据来源的本地标记
     */
    var localType:Int=0,
    val id:Int = 0,
    val title:String = "",//主标题
    val desc:String = "",//副标题
    val progress:Int = 0,//已完成
    val total:Int = 0,//总量
    val amount:String = "",//金额
    val unit:String = "",//进度单位
    val uri:String = "",//跳转链接
    val isFinished:Boolean = false
)
