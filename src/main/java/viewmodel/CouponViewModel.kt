package viewmodel

import app.teller.model.WalletRepo
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.CheckCouponResponse
import com.gallarex.say.common.net.entity.CouponResponse
import unnamed.ApiLiveData

/**
 * The coupon picker: the user's coupons, and the check of the one picked.
 */
class CouponViewModel : BaseViewModel() {
    private val repository by lazy { WalletRepo() }
    private val couponData = ApiLiveData<CouponResponse>()
    private val checkCouponData = ApiLiveData<CheckCouponResponse>()

    fun getCouponData(): ApiLiveData<CouponResponse> = couponData

    fun getCheckCouponData(): ApiLiveData<CheckCouponResponse> = checkCouponData

    fun loadCoupons() {
        launch({ repository.getCoupons() }, couponData)
    }

    fun checkCoupon(id: String) {
        launch({ repository.checkCoupon(id) }, checkCouponData)
    }
}
