package com.gallarex.say.common.net.entity

/**
 * POST /user/edit body: only the fields set are sent (null ones are left out), and the server
 * changes only those.
 */
data class EditRequest(
    val nickname: String? = null,
    val avatar: String? = null,
    val sign: String? = null,
    val audio: String? = null,
    val audioLength: Int? = null,
    val bgVideo: String? = null,
    val bgVideoImage: String? = null,
    val height: String? = null,
    val weight: String? = null,
    val purpose: String? = null,
    val income: Int? = null,
    val career: String? = null,
    val birthday: String? = null,
    val nowProvinceId: Int? = null,
    val nowCityId: Int? = null,
    val homeProvinceId: Int? = null,
    val homeCityId: Int? = null,
    val bodyPartSatisfied: List<String>? = null,
    val bodyPartExpected: List<String>? = null,
)
