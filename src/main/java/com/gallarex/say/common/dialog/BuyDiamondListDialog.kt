/*
 * A bottom sheet that loads the diamond products when it is created and pays for the one chosen.
 * onCreate fetches the product list and the balance. fillGoods turns each product into a tappable
 * row that records the pick. The pay button asks for a WeChat order for that product and hands it
 * to the pay manager. show finds the top activity and opens the sheet there.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.user.ActivityStack
import app.user.WechatPayManager
import app.videochat.TopupRepo
import com.gallarex.say.common.http.entity.ApiSuccessResponse
import com.gallarex.say.common.net.entity.GoodsResponse
import com.gallarex.say.common.net.entity.Platform
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import launcher.CoroutineLauncher

/**
 * The in-app diamond sheet that a "not enough diamonds" (1998) answer opens when the pay channel is
 * native: the recharge products of the site (2 in a video chat), then a WeChat order for the one
 * picked. frontPage and type say where the sheet was opened from and go with the product request.
 */
class BuyDiamondListDialog(
    context: Context,
    private val site: Int,
    private val frontPage: String?,
    private val type: Int
) : BottomPopupView(context) {

    private val repo = TopupRepo()
    /**
     * Set by the row taps in fillGoods; it stays null until a row is tapped, and while null the
     * pay button does nothing.
     */
    private var picked: GoodsResponse.Goods? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_buy_diamond_list

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<LinearLayout>(R.id.ll_goods)
        CoroutineLauncher.launch(lifecycleScope, { repo.getGoodsList(site, frontPage, type) }, { response ->
            val goods = (response as? ApiSuccessResponse)?.data ?: return@launch
            findViewById<TextView>(R.id.tv_balance).text = context.getString(R.string.diamond_balance, goods.diamond ?: "0")
            fillGoods(list, goods.list.orEmpty()) { picked = it }
        })
        findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            val item = picked ?: return@setOnClickListener
            CoroutineLauncher.launch(lifecycleScope, { repo.getPayInfo(item.id, Platform.WECHAT_PAY, "") }, { response ->
                (response as? ApiSuccessResponse)?.data?.let { WechatPayManager().startPay(it) }
                // The sheet closes once the order answer arrives, whether or not that answer held
                // pay data.
                dismiss()
            })
        }
    }

    companion object {
        /** One row per product in list; a tap selects the row and hands its product on. */
        fun fillGoods(list: LinearLayout, goods: List<GoodsResponse.Goods>, onPick: (GoodsResponse.Goods) -> Unit) {
            // Old rows are cleared first, so filling the list twice doesn't duplicate products.
            list.removeAllViews()
            goods.forEach { item ->
                val row = TextView(list.context, null, 0, R.style.GoodsItem)
                row.text = list.context.getString(R.string.goods_item, item.diamond, item.price ?: "")
                row.setOnClickListener {
                    onPick(item)
                    // Marks only the tapped row as selected and clears every other row, so one
                    // product at a time looks picked.
                    for (i in 0 until list.childCount) list.getChildAt(i).isSelected = list.getChildAt(i) == row
                }
                list.addView(row)
            }
        }

        fun show(frontPage: String?, type: Int) = show(0, frontPage, type)

        fun show(site: Int, frontPage: String?, type: Int) {
            // With no activity on the stack, nothing is shown; the overload without a site uses
            // site 0.
            val activity = ActivityStack.getInstance().getTopActivity() ?: return
            XPopup.Builder(activity).asCustom(BuyDiamondListDialog(activity, site, frontPage, type)).show()
        }
    }
}
