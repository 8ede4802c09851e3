/*
 * Immutable profile snapshot whose helper methods turn the nullable review-state ints into
 * booleans.
 */
package com.gallarex.say.common.net.entity

/**
 * GET /user/info (the user's own profile, also the result of /user/edit and /user/thirdBind).
 * The review states follow EditInfoBean: 0 under review, 1 passed, 2 rejected; avatarStatus 1 is
 * real-person verified.
 */
data class MyDetailBean(
    val nickname: String? = null,
    val sign: String? = null,
    val audio: String? = null,
    val audioLength: Int = 0,
    val bgVideo: String? = null,
    val bgVideoImage: String = "",
    val bodyPartSatisfied: List<String>? = null,
    val bodyPartExpected: List<String>? = null,
    val canEditBgVideo: Boolean = false,
    val avatarStatus: Int? = null,
    val avatarState: Int? = null,
    val audioState: Int? = null,
    val signState: Int? = null,
    val bgVideoState: Int? = null,
    val avatar: String? = null,
    val birthday: String? = null,
    val height: String? = null,
    val weight: String? = null,
    val purpose: String? = null,
    val income: Int? = null,
    val career: String? = null,
    val nowProvinceId: Int? = null,
    val nowCityId: Int? = null,
    val homeProvinceId: Int? = null,
    val homeCityId: Int? = null,
) {
    /**
     * Reads avatarStatus, not avatarState; a null status gives false.
     */
    fun isRealPortrait(): Boolean = avatarStatus == 1
    /**
     * True only when avatarState is 0; null and every other value give false.
     */
    fun isWarningPortrait(): Boolean = avatarState == 0
    fun isAudioChecking(): Boolean = audioState == 0
    /**
     * Audio has two separate checks: state 0 for isAudioChecking and state 2 for this one. State 1
     * or null makes both false.
     */
    fun isWarningAudioSign(): Boolean = audioState == 2
    fun isWishChecking(): Boolean = signState == 0
    /**
     * The background video uses the same split as audio: 0 for checking, 2 for warning.
     */
    fun isVedioCoverChecking(): Boolean = bgVideoState == 0
    fun isWarningVideoCover(): Boolean = bgVideoState == 2
}
