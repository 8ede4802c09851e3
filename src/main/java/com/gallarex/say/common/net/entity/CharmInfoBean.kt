/*
 * Charm level summary: current and remaining charm, a progress percent, explanatory text, and
 * level lists that default to empty.
 */
package com.gallarex.say.common.net.entity

data class CharmInfoBean(
    val avatar: String? = null,
    val currentLevel: String? = null,
    val currentCharm: Long = 0,
    val diffCharm: Long = 0,
    val percent: Double = 0.0,
    val charmExplain: String = "",
    val increaseLevelDesc: List<NobilityAddDescBean> = emptyList(),
    val allLevelInfo: List<CharmLevelInfoBean> = emptyList(),
)
