/*
 * Wraps four mine API requests in the inherited call helper, each a suspend function for coroutine
 * callers; the record list takes lastId, defaulting to 0 when omitted.
 */
package app.brivevex

import app.api.ApiClient
import app.base.BaseRepository

class BriveVexRepository: BaseRepository() {

    //获取用户的魅力等级信息
    suspend fun getCharmInfo() = call { ApiClient.mineApi.getCharmInfo() }

    //获取魅力等级对应的价格列表
    suspend fun getCharmPriceList() = call { ApiClient.mineApi.getCharmPriceList() }

    //获取魅力明细列表
    suspend fun getCharmRecordList(lastId: Long = 0) = call { ApiClient.mineApi.getCharmRecordList(lastId) }

    //获取用户的贵族信息
    suspend fun getNobilityInfo() = call { ApiClient.mineApi.getNobilityInfo() }
}
