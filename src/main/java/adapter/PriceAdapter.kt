/*
 * Selection lives in each VipPrice's own isSelected flag, not in the adapter, so a plan the caller
 * marked beforehand shows as selected at first bind. A tap sets the flag on the tapped plan,
 * clears it on all others, redraws, then passes the plan to onPick. A null list shows no rows, and
 * a null entry binds nothing.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.databinding.ItemVipPriceBinding
import com.gallarex.say.common.net.entity.VipPrice
import com.hefeizhigang.banai.R

/**
 * The VIP plans in a row: a tap marks that plan selected (and no other) and hands it on.
 */
class PriceAdapter(
    private val context: Context,
    private val list: List<VipPrice?>?,
    private val onPick: (VipPrice) -> Unit,
) : RecyclerView.Adapter<PriceAdapter.Holder>() {

    class Holder(val binding: ItemVipPriceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemVipPriceBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val price = list?.get(position) ?: return
        holder.binding.tvDay.text = context.getString(R.string.vip_price_day, price.day)
        holder.binding.tvPrice.text = context.getString(R.string.vip_price_yuan, price.discountPrice)
        holder.itemView.isSelected = price.isSelected
        holder.itemView.setOnClickListener {
            // === compares identity, so only this exact instance stays selected even if another
            // entry is equal to it.
            list.forEach { it?.isSelected = it === price }
            notifyDataSetChanged()
            onPick(price)
        }
    }
}
