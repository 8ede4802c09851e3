/*
 * Groups nobility display data with nested lists of descriptions and levels.
 */
package com.gallarex.say.common.net.entity

/**
 * Every property has a default, so the class builds with no arguments; percent stays a String and
 * isSelf an Int, so callers parse or compare them themselves.
 */
public data class NobilityInfoBean(
    val isSelf: Int = 0,
    val nickname: String = "",
    val avatar: String = "",//头像
    val icon: String = "",//背景贵族icon
    val logo: String = "",//贵族logo
    val bgpic: String = "",
    val color: String = "",
    val currentLevel: String = "",//当前等级名称
    val currentNum: Long = 0L,//当前贡献值
    val diffNum: Long = 0L,//距离升级还差 num
    val percent: String = "",//进度条比例
    val contributeNum: Long = 0L,//贡献值
    val nextNobilityName: String = "",
    val nextNobilityNum: Long = 0L,
    val nextNobilityRate: String = "",
    val nobilityExplain: String = "",
    val increaseLevelDesc: List<NobilityAddDescBean> = emptyList(),
    val nobilityLevel:List<NobilityLevelBean> = emptyList()
)
