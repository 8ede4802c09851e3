/*
 * The alias getters are computed, so copy() and equality use only the four constructor fields.
 */
package com.gallarex.say.common.net.entity

/**
 * One user of the blacklist or the hidden list. The two list adapters read the name as nickname
 * or nickName and the id as uid or userId; both read the same field.
 */
data class BlackBean(
    val uid: String = "",
    val nickname: String? = null,
    val avatar: String? = null,
    val time: String? = null,
) {
    val nickName: String? get() = nickname
    val userId: String get() = uid
}
