/*
 * Sets up the outer tax list: TaxInfoBean models get the tax row layout, and every bind goes to
 * TaxItemBinder, which builds each row's nested list.
 */
package com.gallarex.say.common.dialog

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.hefeizhigang.banai.R
import com.gallarex.say.common.net.entity.TaxInfoBean

object TaxListSetup {
    fun setupList(setup: BindingAdapter,recyclerView: RecyclerView) {
        setup.addType<TaxInfoBean>(R.layout.item_tax_detail)

        setup.onBind(TaxItemBinder::bindItem)
    }
}
