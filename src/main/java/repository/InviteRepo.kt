/*
 * Two userApi calls wrapped by request. invite sends an empty id when targetUid is null instead of
 * skipping the call.
 */
package repository

import app.api.ApiClient
import app.base.BaseRepository

/**
 * VIP call invites from a user's call dialogs: how many invites are left today (status 1 = may
 * invite) and sending one (type 1 voice, 2 video).
 */
class InviteRepo : BaseRepository() {

    suspend fun getInviteInfo() = request { ApiClient.userApi.getVipInviteCallDetail() }

    suspend fun invite(targetUid: String?, type: Int) = request { ApiClient.userApi.inviteCall(targetUid.orEmpty(), type) }
}
