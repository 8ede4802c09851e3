/*
 * Backs the withdrawal screen: each method runs one repository request through launch and passes
 * the wrapped response to observers through an ApiLiveData field. The page load and both apply
 * methods share withdrawPageResult, and on success each overwrites currentPage, so currentPage
 * holds whichever of the three succeeded last. Tax results go to pageData, and newPayFirst reports
 * only through its callback.
 */
package teller.vm

import app.teller.model.TellerRepo
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiSuccessResponse
import com.gallarex.say.common.net.entity.BankcardResp
import com.gallarex.say.common.net.entity.DrawApply
import com.gallarex.say.common.net.entity.TellerDrawPage
import com.gallarex.say.common.net.entity.TrueName
import com.gallarex.say.common.net.entity.YZHUrlBean
import com.gallarex.say.common.util.AppToast
import unnamed.ApiLiveData
import res.AppResources

class TellerViewModel : BaseViewModel() {
    val pageData = ApiLiveData<TellerDrawPage>()
    /**
     * Null until a page load or apply succeeds; failed responses leave the previous value in
     * place.
     */
    var currentPage: TellerDrawPage? = null


    val withdrawPageResult = ApiLiveData<TellerDrawPage>()
    val bankcardResult = ApiLiveData<BankcardResp>()
    val trueNameResult = ApiLiveData<TrueName>()

    /**
     * Created on first use by any request method.
     */
    val repository: TellerRepo by lazy { TellerRepo() }

    /**
     * 获取实名信息
     */
    fun loadRealInfo() {
        launch({ repository.getHideRealInfo() }) {
            trueNameResult.setValue(it)
        }
    }

    fun loadWithdrawPage() {
        launch({ repository.getWithdrawPage() }) {
            withdrawPageResult.setValue(it)
            // Failed responses still reach observers through the line above but never replace
            // currentPage.
            if (it is ApiSuccessResponse) {
                currentPage = it.response
            }
        }
    }

    fun applyWithdrawV2(drawApply: DrawApply) {
        launch({ repository.v2withdrawApply(drawApply) }) {
            // Reuses the page-load LiveData, so the page returned after applying refreshes the
            // same observers.
            withdrawPageResult.setValue(it)
            if (it is ApiSuccessResponse) {
                AppToast.show(BaseApplication.instance.getString(AppResources.string.withdraw_apply_success))
                currentPage = it.response
            }
        }
    }

    /**
     * 校验提现银行卡
     */
    fun verifyWithdrawBankcard(
        mobile: String,
        cardNo: String,
        trueName: String,
        card: String = "",
    ) {
        // card is sent as an empty string when the caller omits it.
        launch({ repository.verifyWithdrawBankcard(mobile, cardNo, trueName, card) }) {
            bankcardResult.setValue(it)
        }
    }

    fun applyWithdraw(drawApply: DrawApply) {
        launch({ repository.withdrawApply(drawApply) }) {
            withdrawPageResult.setValue(it)
            if (it is ApiSuccessResponse) {
                AppToast.show(BaseApplication.instance.getString(AppResources.string.withdraw_apply_success))
                currentPage = it.response
            }
        }
    }

    /**
     * 成功时把支付网关地址交给 callback
     */
    fun newPayFirst(map: Map<String, Int>, callback: (String) -> Unit) {
        launch({ repository.newPayFirst(map) }) {
            if (it is ApiSuccessResponse) {
                // The callback runs only on success with a non-null gateway_url; on failure the
                // caller gets no signal at all.
                it.response.gateway_url?.let { url -> callback(url) }
            }
        }
    }

    val yzhUrlResult = ApiLiveData<YZHUrlBean>()

    fun loadYzh() {
        launch({ repository.getYZH() }) {
            yzhUrlResult.setValue(it)
        }
    }


    fun calculateWithdrawTax(drawApply: DrawApply) {
        launch({ repository.withdrawTax(drawApply) }) {
            // Writes to pageData, not withdrawPageResult, and leaves currentPage untouched.
            pageData.setValue(it)
        }
    }
}
