/*
 * Runs sendFlower through the view model's launch and puts the response into balanceState.
 */
package app.user

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.BalanceBean
import unnamed.ApiLiveData

/**
 * 鲜花的 vm
 *
 */
class FlowerViewModel : BaseViewModel() {
    /**
     * Created on the first send.
     */
    val repository by lazy { FlowerRepository() }
    val balanceState = ApiLiveData<BalanceBean>()

    //送礼鲜花
    fun sendFlower(toUid: String) = launch({
        repository.sendFlower(toUid)
    }, {
        // The call's result is posted to balanceState, so its observers see each send.
        balanceState.value = it
    })

}
