/*
 * Coupon picker: loads coupons through the view model, shows them in a list and calls the
 * adapter's tick every second while that list has items. Confirm either sends the selected coupon
 * for a server check, or posts null on "PICK_COUPON_KEY" and closes when nothing is selected. A
 * valid check result posts the stored coupon on the same key and closes.
 */
package com.gallarex.say.wallet.ui.coupon

import adapter.CouponAdapter
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.Coupon
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.CouponBinding
import click.setOnClick
import viewmodel.CouponViewModel

@Route(path = "/wallet/coupon")
class CouponActivity : BaseActivity<CouponBinding>() {

    val viewModel: CouponViewModel by viewModels()

    var adapter: CouponAdapter? = null

    // The coupon whose server check is pending
    var checkedCoupon: Coupon? = null

    /**
     * Bound to the main looper, so refreshTask and its adapter ticks run on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    // 刷新列表，列表不为空时继续定时刷新
    val refreshTask = Runnable {
        // Reschedules itself only while the adapter holds items; a null adapter or empty data ends
        // the loop.
        adapter?.tick()
        if ((adapter?.getData()?.size ?: 0) > 0) {
            postRefresh()
        }
    }


    override fun initView() {
        getBinding().tataList.binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Item changes apply without the cross-fade animation.
        getBinding().tataList.binding.recyclerView.itemAnimator?.changeDuration = 0

        // Pull-to-refresh and load-more are off; the list comes only from loadData.
        getBinding().tataList.binding.refreshLayout.setEnableRefresh(false)
        getBinding().tataList.binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun bindListeners() {
        getBinding().btnConfirm.setOnClick {
            // A missing adapter or position -1 yields null, which means "no coupon".
            val id = (adapter?.getSelectedPosition() ?: -1).let { if (it > -1) adapter?.getData()?.get(it) else null }
            if (id != null) {
                checkedCoupon = id
                viewModel.checkCoupon(id.id.toString())
            } else {
                LiveEventBus.get<Any?>("PICK_COUPON_KEY").post(null)
                finish()
            }

        }
        // An invalid result leaves the screen open with checkedCoupon still set.
        viewModel.getCheckCouponData().observeState(this) {
            onSuccess { data ->
                if (data.isValid) {
                    // The coupon that was checked is posted, whatever is selected when the check returns.
                    LiveEventBus.get<Any?>("PICK_COUPON_KEY").post(checkedCoupon)
                    finish()
                }
            }
        }
        viewModel.getCouponData().observeState(this) {
            onSuccess {
                it.list?.apply {
                    if (isNotEmpty()) {
                        // An empty or null list creates no adapter, so no refresh loop starts.
                        adapter = CouponAdapter(toMutableList(), getBinding().tataList)
                        getBinding().tataList.binding.recyclerView.adapter = adapter
                        postRefresh()

                    }
                }
            }
            onFailed { _, _ ->
                getBinding().tataList.showError(getBinding().tataList.binding.recyclerView.adapter)

            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so refreshTask cannot run on a destroyed screen.
        handler.removeCallbacks(refreshTask)
    }

    override fun inflateBinding(): CouponBinding {
        return CouponBinding.inflate(layoutInflater)
    }

    /**
     * Default delay is 1000 ms, the tick interval.
     */
    fun postRefresh(delay: Long = 1000) {
        handler.postDelayed(refreshTask, delay)
    }

    override fun loadData() {
        viewModel.loadCoupons()
    }
}
