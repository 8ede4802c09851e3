/*
 * Exposes user, profile, like and greeting server calls as suspend functions, so callers must
 * invoke them from a coroutine. The class declares no fields of its own, so the calls carry no
 * order between them, and each result type is whatever BaseRepository.request returns for that
 * call.
 */
package app.user

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.Remark
import com.gallarex.say.common.net.entity.ReportPayingBean

/**
 * Each method wraps a single ApiClient call in BaseRepository.request, split across userApi,
 * mineApi, likeApi and giftApi.
 */
class UserRepository : BaseRepository() {

    /**
     * The location value goes to the server unchanged, with no range check here.
     */
    suspend fun getBannerList(location:Int) = request { ApiClient.userApi.getBannerList(location) }



    /**
     * This uses userApi.getUserInfo, a different endpoint from getBaseUserInfo and getMyInfo
     * below.
     */
    suspend fun getUserInfo() = request { ApiClient.userApi.getUserInfo() }


    /**
     * 查询是否有过通话记录
     */
    suspend fun checkHasCall() = request { ApiClient.userApi.checkHasCall() }

    /**
     * 查询IM-SIG
     */
    suspend fun requestImSig() = request { ApiClient.userApi.getImUserSig() }

    //上报充值
    suspend fun reportPaying(ob:ReportPayingBean)= request { ApiClient.userApi.reportPaying(ob) }

    /**
     * 查看用户基础信息
     */
    suspend fun getBaseUserInfo() = request { ApiClient.userApi.getUserBaseInfo() }

    /**
     * 保存邀请码
     */
    suspend fun saveInviteCode(inviteCode: String) = request { ApiClient.mineApi.saveInviteCode(
        BaseRequest(inviteCode = inviteCode)
    ) }

    /**
     * 查询活动
     */
    suspend fun getAppActivity() = request { ApiClient.mineApi.getActiveDialog() }

    /**
     * 查询新添加到我喜欢的人数
     */
    suspend fun getNewLikeMeTotal() = request { ApiClient.likeApi.getNewLikeMeTotal() }

    /**
     * 获取我的信息
     */
    suspend fun getMyInfo() = request { ApiClient.mineApi.getMyInfo() }

    /**
     * 切换在线状态
     */
    suspend fun updateUserStatus(type: Int) = request { ApiClient.mineApi.switchOnlineState(type) }

    /**
     * 获取签到信息
     */
    suspend fun getSignInfo() = request { ApiClient.mineApi.getSignInInfo() }

    /**
     * 签到
     */
    suspend fun signIn() = request { ApiClient.mineApi.signIn() }

    /** 设置用户备注 */
    suspend fun setUserRemark(remark: Remark) = request { ApiClient.userApi.setUserRemark(remark) }

    /** 打招呼 */
    suspend fun heart(userId: String, source: Int? = null, bizId: Int? = null) =
        request(false) {
            // Only heart passes false to request. A source or bizId left out goes into BaseRequest
            // as null, and userId is passed through unchecked.
            ApiClient.giftApi.greet(BaseRequest(userId = userId, source = source, bizId = bizId))
        }

}
