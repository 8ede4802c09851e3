package com.gallarex.say.common.net.entity

/**
 * Every field is nullable, so each may be left unset.
 */
data class EditCommonWordsRequest (
    /**
     * 文字魔音的文本
     */
    val text: String?,

    /**
     * 背景图 url  "http://xxx.example/xxx.png"
     */
    val image: String?,
    val audio: String?,

    /**
     * 音频大小 byte
     */
    val size: Int?,

    /**
     * 音频时间
     */
    val duration: Int?,

    /**
     * 设置为默认列表的常用文字
     */
    val id: Int?
)
