package com.gallarex.say.common.net.entity

/**
 * POST /app/report body: the reported user, the reason (type is its number), the description,
 * a contact phone, the uploaded pictures and the picked chat messages as text.
 */
data class ReportRequest(
    val targetUid: String,
    val type: Int,
    val roomId: String? = null,
    val reason: String,
    val content: String,
    val phone: String,
    val imgs: List<String> = emptyList(),
    val chatLog: String = "",
)
