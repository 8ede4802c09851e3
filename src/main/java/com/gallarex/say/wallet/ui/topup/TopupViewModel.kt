/*
 * Each call starts a repository request through BaseViewModel.launch and posts its result on one
 * of three ApiLiveData streams that TopupActivity observes. pendingSn is the only state kept here.
 * The activity sets and clears it, and queryOrder reads it.
 */
package com.gallarex.say.wallet.ui.topup

import app.videochat.TopupRepo
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.GoodsResponse
import com.gallarex.say.common.net.entity.PayInfoBean
import unnamed.ApiLiveData

/**
 * The top-up page: the recharge products, the order of the one picked and the query of that order.
 */
class TopupViewModel : BaseViewModel() {
    private val repository by lazy { TopupRepo() }
    val goods = ApiLiveData<GoodsResponse>()
    val order = ApiLiveData<PayInfoBean>()
    val orderState = ApiLiveData<PayInfoBean>()

    /** The order placed and not yet seen paid. */
    var pendingSn: String? = null

    fun loadGoods(frontPage: String?) {
        launch({ repository.getGoodsList(frontPage = frontPage) }, goods)
    }

    fun createOrder(goodsId: Int, payType: String, userCouponId: String) {
        launch({ repository.getPayInfo(goodsId, payType, userCouponId) }, order)
    }

    fun queryOrder() {
        // With no pending order there is nothing to ask about, so no request is made.
        val sn = pendingSn ?: return
        launch({ repository.checkPayState(sn) }, orderState)
    }
}
