/*
 * Immutable offer data whose only behaviour is turning itself into a call request.
 */
package com.gallarex.say.common.net.entity

/**
 * A fast-match offer pushed over the socket. getCallBean builds the outgoing call to this user.
 */
data class MatchSocketBean(
    val userId: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val extInfo: String? = null,
    val price: String? = null,
    val subTitle: String? = null,
    val cardTitle: String? = null,
    val bgVideo: String? = null,
    val bgVideoImg: String? = null,
    val fastMatchLogId: Int = 0,
    val isRealPortrait: Boolean = false,
    val isShowCard: Boolean = false,
    val isVideoCover: Boolean = false,
) {
    /**
     * Copies this offer's user id, avatar, nickname and fastMatchLogId, leaves roomId and
     * callContent null, and tags the source as the fast-match pop. isCamera defaults to true, so a
     * call built without arguments has the camera on.
     */
    fun getCallBean(isCamera: Boolean = true): AudioVideoCallBean = AudioVideoCallBean(
        userId = userId,
        roomId = null,
        faceUrl = avatar,
        nickname = nickname,
        isCamera = isCamera,
        fastMatchLogId = fastMatchLogId,
        pageSource = TTCallSourceType.fastMatchPop,
        callContent = null,
    )
}
