package com.gallarex.say.common.net.entity

/**
 * GET /backpack/videoCard/receive.
 */
data class VideoCardResponse(
    val list: List<VideoCardBean> = emptyList(),
)
