/*
 * Each row shows the platform name and, in the price slot, either a balance text or the discount
 * price, chosen by type. The row's selected look follows the platform's choice flag, and the
 * adapter keeps no selection of its own.
 */
package pay

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.databinding.ItemPayTypeBinding
import com.gallarex.say.common.net.entity.PlatFormBean
import com.hefeizhigang.banai.R

/**
 * The pay platforms of the pay type dialog. An exchange row shows the balance it pays from
 * (diamonds or amount), a pay row the price; a tap hands the platform on.
 */
class PayTypeAdapter(
    private val context: Context,
    private val diamond: String?,
    private val amount: String?,
    private val list: MutableList<PlatFormBean>?,
    private val onPick: (PlatFormBean) -> Unit,
) : RecyclerView.Adapter<PayTypeAdapter.Holder>() {

    class Holder(val binding: ItemPayTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemPayTypeBinding.inflate(LayoutInflater.from(context), parent, false))

    /**
     * A null list shows no rows, so onBindViewHolder is never called while the list is null.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val platform = list!![position]
        holder.binding.tvName.text = platform.name
        holder.binding.tvPrice.text = when (platform.type) {
            "diamondExchange" -> context.getString(R.string.pay_type_diamond_balance, diamond ?: "0")
            "amountExchange" -> context.getString(R.string.pay_type_amount_balance, amount ?: "0")
            else -> platform.discountPrice
        }
        // Selection comes only from the data. A tap calls onPick, and the row looks selected only
        // once the list's choice flags change and the row is bound again.
        holder.itemView.isSelected = platform.choice
        holder.itemView.setOnClickListener { onPick(platform) }
    }
}
