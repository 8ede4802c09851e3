/*
 * Holds a profile edit's review state with its text, audio, location, live photos and body part
 * sets; type is the only field without a default.
 */
package com.gallarex.say.common.net.entity

/**
 * 编辑资料优化
 *
 * 	integer
Enum:	[ 0, 1, 2 ]
状态：0：审核中；1：成功；2：拒绝
 */
@Deprecated("编辑资料优化")
data class EditInfoBean(
    val state: Int = 0,
    var info: String? = null,
    var tip: String? = null,
    // 语音本地路径
    var audioLocalPath: String? = null,
    var audioLength: Int = 0,
    var type: Int,
    var provinceCode: Int = 0,
    var cityCode: Int = 0,
    var province: String = "",
    var city: String = "",
    val livePhotos: MutableList<LivePhotoBean> = mutableListOf(),
    val bodyPartSatisfied: Set<String>? = null, // 已填身材部位
    val bodyPartExpected: Set<String>? = null, // 期望对方身材部位
){
    /**
     * True only for state 2, rejected; 0 (under review) and 1 (success) return false.
     */
    fun isRefuse(): Boolean {
        return state == 2
    }
}
