package viewmodel

import app.teller.model.WalletRepo
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.ExchangeResponse
import com.gallarex.say.common.net.entity.GoodsBean
import unnamed.ApiLiveData

/**
 * Gold (balance) to diamonds: the products, the one picked, and the exchange of it.
 */
class ExchangeViewModel : BaseViewModel() {
    private val repository by lazy { WalletRepo() }
    val data = ApiLiveData<ExchangeResponse>()
    val exchange = ApiLiveData<ExchangeResponse>()
    var selectBean: GoodsBean? = null
        private set

    fun setSelectBean(bean: GoodsBean?) {
        selectBean = bean
    }

    fun loadData() {
        launch({ repository.getExchangeList() }, data)
    }

    fun exchange() {
        val bean = selectBean ?: return
        launch({ repository.exchange(bean.id) }, exchange)
    }
}
