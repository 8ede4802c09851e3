/*
 * Display texts of one reward card, all nullable, with one derived flag.
 */
package com.gallarex.say.common.net.entity

/**
 * avatarVerify is true for avatarStatus 1, the value verification sets.
 */
data class RewardBean(
    val tip: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val amountText: String? = null,
    val amountTextDesc: String? = null,
    val diamondText: String? = null,
    val button: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val subTitle: String? = null,
    val extInfo: String? = null,
    val avatarStatus: Int? = null,
) {
    /**
     * avatarStatus is nullable, so a missing value and any value other than 1 give false.
     */
    fun avatarVerify(): Boolean = avatarStatus == 1
}
