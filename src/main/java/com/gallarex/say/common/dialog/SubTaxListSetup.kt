/*
 * Sets up the inner list of a tax row: SubTaxInfoBean models get the sub-row layout, and every
 * bind goes to SubTaxItemBinder.
 */
package com.gallarex.say.common.dialog

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.hefeizhigang.banai.R
import com.gallarex.say.common.net.entity.SubTaxInfoBean

object SubTaxListSetup {
    fun setupList(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<SubTaxInfoBean>(R.layout.item_tax_detail_sub)

        setup.onBind(SubTaxItemBinder::bindItem)
    }
}
