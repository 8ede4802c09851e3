package com.gallarex.say.common.net.entity

/**
 * type 1 shares the image in imageBase64; otherwise a web link.
 */
data class ShareBean(
    val type: Int? = null,
    val imageBase64: String? = null,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val sharedSubtitle: String? = null,
    val sharePic: String? = null,
    val copy: String? = null,
)
