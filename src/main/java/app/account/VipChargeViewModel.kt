/*
 * Exposes VIP purchase operations to the UI. Each public method starts a request on the lazily
 * built VipChargeRepository through BaseViewModel.launch. On success, it publishes the response
 * into its own ApiLiveData for observers. The calls are independent and need no particular order.
 */
package app.account

import app.videochat.VipChargeRepository
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.BuyVipResponse
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.net.entity.TaskBean
import unnamed.ApiLiveData

class VipChargeViewModel : BaseViewModel() {

    /**
     * Built on first use, and that one instance serves every later call.
     */
    val service: VipChargeRepository by lazy { VipChargeRepository() }

    var page = 1

    val payInfo = ApiLiveData<PayInfoBean>()
    val buyVip = ApiLiveData<BuyVipResponse>()

    val buyResult = ApiLiveData<Any>()
    val task = ApiLiveData<TaskBean>()
    /**
     * Only the onSuccess path writes payInfo with the order's payment details, so a failed call
     * leaves its previous value in place.
     */
    fun createVipOrder(type: Int, currencyType: Int){
        launch(action =  {
            service.createVipOrder( type, currencyType)
        }, onSuccess =  {
            payInfo.setValue(it)
        })
    }


    /**
     * Amounts go to the server unchanged; the result lands in buyResult, which VipActivity takes
     * as a paid order's.
     */
    fun buyVipByDiamondAndGold(diamond: Int, gold: Int) {
        launch(action =  {
            service.diamondAndGoldBuyVip(diamond, gold)
        }, onSuccess =  {
            buyResult.setValue(it)
        })
    }

    fun loadTask() {
        launch(action =  {
            service.getTask()
        }, onSuccess =  {
            task.setValue(it)
        })
    }

    fun loadVip() {
        launch(action =  {
            service.getVip()
        }, onSuccess =  {
            buyVip.setValue(it)
        })
    }
}
