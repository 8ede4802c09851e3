/*
 * Binds one SubTaxInfoBean row of a nested tax list by filling its title and context text views.
 */
package com.gallarex.say.common.dialog

import com.drake.brv.BindingAdapter
import com.gallarex.say.common.databinding.ItemTaxDetailSubBinding
import com.gallarex.say.common.net.entity.SubTaxInfoBean

object SubTaxItemBinder {
    fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        val bean = holder.getModel<SubTaxInfoBean>()
        // The view binding is made only on a holder's first bind and stored on it, so recycled
        // holders reuse it without binding again.
        val binding = if (holder.viewBinding == null) {
            ItemTaxDetailSubBinding.bind(holder.itemView).apply {
                holder.viewBinding = this
            }
        } else {
            holder.viewBinding as ItemTaxDetailSubBinding

        }

        binding.run {
            tvTitle.text=bean.title
            tvContext.text=bean.context

        }

    }
}
