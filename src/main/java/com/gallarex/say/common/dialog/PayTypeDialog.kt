/*
 * A bottom popup that lets the user pick a payment method and reports the choice as an integer
 * code. The companion show() dismisses any earlier dialog still held by its soft reference, builds
 * a new one and shows it through XPopup. In onCreate the title and content come from the
 * PayTypeBean, and its diamond and amount values go with the platform list into PayTypeAdapter.
 * The adapter's click callback closes the popup and maps the tapped item's type to a code for
 * payTypeListener. show() neither sets payTypeListener nor returns the dialog.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.setOnClick
import com.gallarex.say.common.net.entity.PayTypeBean
import com.gallarex.say.common.net.entity.PlatFormBean
import com.gallarex.say.common.net.entity.Platform
import com.lxj.xpopup.core.BottomPopupView
import pay.PayTypeAdapter
import com.lxj.xpopup.XPopup
import com.hefeizhigang.banai.R
import listener.PayTypeListener
import java.lang.ref.SoftReference

/**
 * Lambda parameter names are kept as written; chooseType is stored but selection results are
 * delivered through payTypeListener.
 */
class PayTypeDialog(
    val activity: Context,
    val bean: PayTypeBean? = null,
    val list: MutableList<PlatFormBean>?,
    val chooseType:(Int)->Unit={}
) : BottomPopupView(activity) {
    // Assigned only in onCreate(); reading it earlier throws UninitializedPropertyAccessException.
    lateinit var payTypeAdapter: PayTypeAdapter
    // This is read at click time, so it can be assigned at any point before a row is tapped.
    var payTypeListener: PayTypeListener?=null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_type
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClick {
            this.dismiss()
        }
        // When bean is null, both views receive null text and show as empty.
        findViewById<TextView>(R.id.tv_title).text = bean?.title
        findViewById<TextView>(R.id.tv_content).text = bean?.content
        findViewById<RecyclerView>(R.id.rv_pay_type).let {
            it.layoutManager = LinearLayoutManager(context)
            // The lambda parameter bean shadows the dialog's bean property, so inside the callback
            // it means the tapped platform item.
            payTypeAdapter=PayTypeAdapter(context,bean?.diamond,bean?.amount,list) { bean ->
                this.dismiss()
                // Codes: alipay 2, wxpay 1, diamondExchange 5, amountExchange 6; any other type,
                // or a null payTypeListener, reports nothing.
                when(bean.type)
                {
                    Platform.ALI_PAY-> payTypeListener?.onSelect(2)
                    Platform.WECHAT_PAY-> payTypeListener?.onSelect(1)
                    "amountExchange"-> payTypeListener?.onSelect(6)
                    "diamondExchange"-> payTypeListener?.onSelect(5)
                }
            }
            it.adapter = payTypeAdapter
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        // Currently shown dialog, dismissed before a new one is opened
        var reference: SoftReference<PayTypeDialog>? = null
        fun show(context: Context, bean: PayTypeBean?=null, list: MutableList<PlatFormBean>?, chooseType: (Int)->Unit={}) {
            // A dialog that the garbage collector has already cleared from the soft reference is
            // not dismissed here.
            reference?.get()?.dismiss()
            val dialog = PayTypeDialog(context,bean,list,chooseType)
            XPopup.Builder(context).asCustom(dialog).show()
            // This is stored after show(), and each call replaces the previous reference.
            reference = SoftReference(dialog)
        }
    }
}
