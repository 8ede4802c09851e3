/*
 * Fetches the wallet balance from WalletRepo through BaseViewModel.launch and posts the response
 * to balanceState, which the page observes; the repository is built on the first load.
 */
package viewmodel

import app.teller.model.WalletRepo
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.BalanceBeanNew
import unnamed.ApiLiveData

/**
 * The wallet page: balance, diamonds and today's income.
 */
class WalletViewModel : BaseViewModel() {
    private val repository by lazy { WalletRepo() }
    val balanceState = ApiLiveData<BalanceBeanNew>()

    fun loadBalance() {
        launch({ repository.getBalance() }, balanceState)
    }
}
