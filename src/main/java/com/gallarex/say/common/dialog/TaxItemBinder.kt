/*
 * Binds one TaxInfoBean row: it fills the title and context, then fills a nested vertical list
 * with the bean's subTaxInfo entries through SubTaxListSetup.
 */
package com.gallarex.say.common.dialog

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gallarex.say.common.databinding.ItemTaxDetailBinding
import com.gallarex.say.common.net.entity.TaxInfoBean

object TaxItemBinder {
    fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        val bean = holder.getModel<TaxInfoBean>()
        // The binding is created on a holder's first bind and then cached on it for later binds.
        val binding = if (holder.viewBinding == null) {
            ItemTaxDetailBinding.bind(holder.itemView).apply {
                holder.viewBinding = this
            }
        } else {
            holder.viewBinding as ItemTaxDetailBinding

        }

        binding.run {
            tvTitle.text=bean.title
            tvContext.text=bean.context
            // This runs on every bind, so a recycled row's inner list is set up again and shows
            // only this bean's sub-entries.
            rvSub.linear(1).setup(SubTaxListSetup::setupList).models = bean.subTaxInfo

        }

    }
}
