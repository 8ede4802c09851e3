/*
 * Holds the data for a charm screen: a paged list of charm records, plus charm info, nobility info
 * and a price table. Each one is fetched through the repository and published to its own
 * ApiLiveData. Record paging keeps a cursor in lastId and the collected items in charmRecords, so
 * a refresh call must start a sequence before non-refresh calls append later pages.
 */
package app.brivevex

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.http.entity.ApiSuccessResponse
import com.gallarex.say.common.net.entity.CharmDetailBean
import com.gallarex.say.common.net.entity.CharmInfoBean
import com.gallarex.say.common.net.entity.CharmPriceBean
import com.gallarex.say.common.net.entity.NobilityInfoBean
import com.gallarex.say.common.net.entity.PageBean
import unnamed.ApiLiveData

class BriveVexViewModel : BaseViewModel() {

    val repository by lazy { BriveVexRepository() }

    /**
     * Paging cursor: set to 0 on refresh, then replaced by the lastId of each successful page; if
     * that page has no data it becomes null, and the next request falls back to 0.
     */
    var lastId: Long? = null
    var refreshing = false

    val charmRecordData = ApiLiveData<PageBean<CharmDetailBean>>()
    val charmRecords = mutableListOf<CharmDetailBean>()
    fun loadCharmRecords(refreshing: Boolean) {
        this.refreshing = refreshing
        if (refreshing) {
            lastId = 0L
        }

        // For example, a refresh sends 0; if that page reports lastId 25, the next non-refresh
        // call sends 25 and its items are appended after the first page's.
        launch(request = { repository.getCharmRecordList(lastId ?: 0) }, success = {
            if (it is ApiSuccessResponse) {
                val data = it.data
                lastId = data?.lastId?.toLong()
            }

            if (refreshing) {
                charmRecords.clear()
            }
            it.data?.list?.apply {
                charmRecords.addAll(this)
            }
            charmRecordData.value = it
        })
    }

    val charmInfoData = ApiLiveData<CharmInfoBean>()
    fun loadCharmInfo() {
        launch(request = { repository.getCharmInfo() }, success = {
            charmInfoData.value = it
        })
    }


    val nobilityData= ApiLiveData<NobilityInfoBean>()

    fun loadNobilityData() {
        launch(request = { repository.getNobilityInfo() }, success = {
            nobilityData.value = it
        })
    }


   val priceListData = ApiLiveData<List<CharmPriceBean>>()

    //魅力价格表
    fun loadPriceList() {
        launch(request = { repository.getCharmPriceList() }, success = {
            priceListData.value = it
        })
    }

}
