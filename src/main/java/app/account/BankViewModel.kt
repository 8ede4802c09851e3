/*
 * Each method passes one repository call to BaseViewModel.launch, together with the ApiLiveData
 * that call feeds. The repository is created lazily on the first call. Both unbind calls share
 * unbindResult, so that value alone does not tell an observer which account was unbound.
 */
package app.account

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.AlipayAuthSign
import com.gallarex.say.common.net.entity.MyDetailBean
import unnamed.ApiLiveData

/**
 * Binding a payout account: the Alipay auth sign, then the bind of the authorised account; the
 * unbind of the Alipay account or of one bank card.
 */
class BankViewModel : BaseViewModel() {
    private val repository by lazy { BindAccountRepository() }
    val authSign = ApiLiveData<AlipayAuthSign>()
    val bindResult = ApiLiveData<MyDetailBean>()
    val unbindResult = ApiLiveData<Unit>()

    fun loadAlipayAuthSign() {
        launch({ repository.alipayLoginAuthSign() }, authSign)
    }

    fun bindThird(code: String, type: Int) {
        launch({ repository.thirdBind(code, type) }, bindResult)
    }

    fun unbindAli() {
        launch({ repository.unbindAli() }, unbindResult)
    }

    fun unbindBank(id: Int) {
        launch({ repository.unbindBank(id) }, unbindResult)
    }
}
