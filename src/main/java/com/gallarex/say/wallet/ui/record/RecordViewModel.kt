/*
 * Asks the wallet repository for asset logs starting at lastId and posts each result on page,
 * where the list screen observes it.
 */
package com.gallarex.say.wallet.ui.record

import app.teller.model.WalletRepo
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.AssetLog
import com.gallarex.say.common.net.entity.PageBean
import unnamed.ApiLiveData

/**
 * The asset records, page by page: lastId is where the next page starts.
 */
class RecordViewModel : BaseViewModel() {
    private val repository by lazy { WalletRepo() }
    val page = ApiLiveData<PageBean<AssetLog>>()
    var lastId = 0

    fun refresh() {
        lastId = 0
        loadMore()
    }

    fun loadMore() {
        // Copied to a local first, so the request uses the position as it stood at the call, even
        // if lastId changes before the lambda runs.
        val from = lastId
        launch({ repository.getAssetLogs(from) }, page)
    }
}
