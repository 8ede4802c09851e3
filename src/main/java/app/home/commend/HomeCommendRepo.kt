/*
 * Groups home-page requests, namely city info, the forced dialog, home info and the match switch;
 * each method is a single home API call wrapped in safeCall, and the class keeps no state between
 * calls.
 */
package app.home.commend

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.CityInfoBean
import com.gallarex.say.common.net.entity.HomeDialogBean
import com.gallarex.say.common.net.entity.HomeInfoBean
import com.gallarex.say.common.net.entity.MatchSwitchBean

class HomeCommendRepo : BaseRepository() {

    /**
     * 获取当前位置
     */
    suspend fun getCityInfo(): ApiResponse<CityInfoBean> = safeCall {
        ApiClient.getHomeApi().getCityInfo()
    }

    /**
     * 获取 发现页面 弹窗信息
     */
    suspend fun getHomeDialog(): ApiResponse<HomeDialogBean> = safeCall {
        ApiClient.getHomeApi().getForceDialog()
    }

    /**
     * 获取 发现页面 信息
     */
    suspend fun getHomeInfo(): ApiResponse<HomeInfoBean> = safeCall {
        ApiClient.getHomeApi().getHomeInfo()
    }

    /**
     * 速配相关
     */
    suspend fun matchMale(fastMatchType: Int, isOn: Boolean): ApiResponse<MatchSwitchBean> = safeCall {
        // isOn becomes 1 or 0, so matchMale(t, true) sends matchedMode = t and matchedSwitch = 1;
        // unlike CommendListRepo, the BaseRequest is passed directly rather than converted with
        // toMap.
        ApiClient.getHomeApi().manSwitch(
            BaseRequest(
                matchedMode = fastMatchType,
                matchedSwitch = if (isOn) 1 else 0
            )
        )
    }

}
