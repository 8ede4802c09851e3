/*
 * Parses typed text with ImMessageParser and sends it to the chat partner's user id. The chat
 * info's degree icon is attached, or an empty string when it is missing.
 */
package com.gallarex.say.im.view

import app.chat.parse.ImMessageParser

/**
 * 发送消息处理器
 * - 构建并发送自定义的 IM 消息
 */
class SendMessageHandler(
    private val fragment: MessageFragment
) : (String) -> Unit {

    override fun invoke(sendMsg: String) {
        val custom = ImMessageParser.parse(sendMsg)
        fragment.viewModel.sendMessage(
            fragment.imBean?.userId!!,
            custom,
            1,
            degreeIcon = fragment.chatInfo?.degreeIcon ?: ""
        )
    }
}
