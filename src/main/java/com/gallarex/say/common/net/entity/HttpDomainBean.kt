package com.gallarex.say.common.net.entity

/**
 * The domain set fetched at start: new domains apply only when apiUrl and socketUrl are set.
 */
data class HttpDomainBean(
    val apiUrl: String = "",
    val socketUrl: String = "",
    val h5Url: String = "",
)
