package com.gallarex.say.common.net.entity

data class VideoReportRequest(
    val roomId: String? = null,
    val streamId: String? = null,
)
