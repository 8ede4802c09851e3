/*
 * Wraps five report calls on ApiClient.mineApi as suspend functions, each run inside the request
 * block inherited from BaseRepository, which returns the ApiResponse.
 */
package report

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.ReportCenterBean
import com.gallarex.say.common.net.entity.ReportRedPointBean
import app.base.BaseRepository
import app.api.ApiClient

class ReportCenterRepository : BaseRepository() {

    /**
     * Calls getReportOther with lastId, which defaults to 0L when omitted.
     */
    suspend fun getMyReportList(lastId: Long = 0L): ApiResponse<List<ReportCenterBean>> {
        return request { ApiClient.mineApi.getReportOther(lastId) }
    }

    /**
     * Same lastId handling as getMyReportList, but calls getReportMe.
     */
    suspend fun getReportMeList(lastId: Long = 0L): ApiResponse<List<ReportCenterBean>> {
        return request { ApiClient.mineApi.getReportMe(lastId) }
    }

    suspend fun reportCancel(id: Long = 0L): ApiResponse<Any> {
        return request { ApiClient.mineApi.cancelReport(id) }
    }

    suspend fun reportDetail(id: Long = 0L): ApiResponse<ReportCenterBean> {
        return request { ApiClient.mineApi.getReportDetail(id) }
    }

    suspend fun reportRedPoint(): ApiResponse<ReportRedPointBean> {
        return request { ApiClient.mineApi.getReportRedPoint() }
    }

}
