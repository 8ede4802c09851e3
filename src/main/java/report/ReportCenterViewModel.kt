/*
 * Holds report-center state and runs repository calls through the base class's launch, handing
 * each outcome to LiveData for observers. Both list loaders share one cursor (lastId), one
 * accumulated reportList and the refreshing flag, so each page is appended to the same list. A
 * refresh resets the cursor and clears the list before the request starts. Each published page
 * carries the whole accumulated list, not only the newly received items. A successful cancel is
 * published to canceledId and also posted on the event bus.
 */
package report

import androidx.lifecycle.MutableLiveData
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiFailedResponse
import com.gallarex.say.common.http.entity.ApiSuccessResponse
import com.gallarex.say.common.net.entity.PageBean
import com.gallarex.say.common.net.entity.ReportCenterBean
import com.gallarex.say.common.net.entity.ReportRedPointBean
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.ApiLiveData

/**
 * 举报中心ViewModel
 */
class ReportCenterViewModel : BaseViewModel() {

    val api: ReportCenterRepository by lazy { ReportCenterRepository() }

    /** 列表结果 */
    val pageResult = ApiLiveData<PageBean<ReportCenterBean>>()

    /** 举报详情结果 */
    val detailResult = ApiLiveData<ReportCenterBean>()

    /** 列表数据（缓存用于分页拼接） */
    val reportList = mutableListOf<ReportCenterBean>()
    /**
     * Paging cursor: the id of the last item received so far. It is null before any load and is
     * sent as 0 in that case.
     */
    var lastId: Long? = null

    /** 已撤销的举报ID */
    val canceledId = MutableLiveData<Long>()

    /** 红点结果 */
    val redPointResult = ApiLiveData<ReportRedPointBean>()

    /** 刷新标记 */
    var refreshing: Boolean = false

    /**
     * 加载“我发起的举报”列表
     * @param refresh true=刷新（重置分页）
     */
    fun loadMyReportList(refresh: Boolean) {
        // Only records whether the latest request was a refresh. This class never reads it back.
        refreshing = refresh
        if (refresh) {
            lastId = 0
            reportList.clear()
        }
        launch(block = {
            api.getMyReportList(lastId ?: 0L)
        }, success = {
            if (it is ApiSuccessResponse) {
                // The cursor moves only on a success with items. For example, a page with ids 41,
                // 42, 57 sets lastId to 57, and the next call sends 57. An empty page keeps the
                // old cursor.
                if (!it.data.isNullOrEmpty()) {
                    lastId = it.data?.lastOrNull()?.id
                }
            }
            it.data?.let { data -> reportList.addAll(data) }
            val pageBean = PageBean<ReportCenterBean>().apply {
                // The Long cursor is narrowed with toInt for the page object.
                this.lastId = this@ReportCenterViewModel.lastId?.toInt() ?: 0
                this.list = reportList
            }
            // The page goes out as the call ended: a success, or a failure with its code.
            pageResult.value = if (it is ApiSuccessResponse) ApiSuccessResponse(pageBean) else ApiFailedResponse(pageBean, it.code, it.msg)
        })
    }

    /**
     * 加载“我接收的举报”列表
     * @param refresh true=刷新（重置分页）
     */
    fun loadReportMeList(refresh: Boolean) {
        refreshing = refresh
        if (refresh) {
            lastId = 0
            reportList.clear()
        }
        launch(block = {
            api.getReportMeList(lastId ?: 0L)
        }, success = {
            if (it is ApiSuccessResponse) {
                // Same cursor rule as the other loader: it advances to the last item's id only on
                // a non-empty success.
                if (!it.data.isNullOrEmpty()) {
                    lastId = it.data?.lastOrNull()?.id
                }
            }
            it.data?.let { data -> reportList.addAll(data) }
            val pageBean = PageBean<ReportCenterBean>().apply {
                this.lastId = this@ReportCenterViewModel.lastId?.toInt() ?: 0
                this.list = reportList
            }
            // The page goes out as the call ended: a success, or a failure with its code.
            pageResult.value = if (it is ApiSuccessResponse) ApiSuccessResponse(pageBean) else ApiFailedResponse(pageBean, it.code, it.msg)
        })
    }

    /**
     * 撤销举报
     */
    fun cancelReport(reportId: Long) {
        launch(block = {
            api.reportCancel(reportId)
        }, success = {
            if (it.isSuccess()) {
                // Runs only when the call succeeds. Observers of canceledId and listeners on
                // "CANCEL_REPORT_SELF" both receive the id.
                canceledId.value = reportId
                AppToast.show("已撤销")
                LiveEventBus.get<Long>("CANCEL_REPORT_SELF").post(reportId)
            }
        })
    }

    /**
     * 获取举报详情
     */
    fun loadReportDetail(reportId: Long) {
        // The response is passed on unchanged, whether it is a success or a failure.
        launch(block = {
            api.reportDetail(reportId)
        }, success = {
            detailResult.value = it
        })
    }

    /**
     * 获取举报红点提示
     */
    fun loadRedPoint() {
        // Likewise forwarded as-is, so observers must check the response type themselves.
        launch(block = {
            api.reportRedPoint()
        }, success = {
            redPointResult.value = it
        })
    }

}
