/*
 * Renders a fixed list of goods with one selection, held as the chosen GoodsBean itself rather
 * than an index. A tap stores the goods, then redraws every row so the previous pick loses its
 * selected state. Only after that does it call onPick.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.net.entity.GoodsBean
import com.hefeizhigang.banai.R
import databinding.ItemExchangeGoodsBinding

/**
 * The exchange products (diamonds for balance): a tap selects one and hands it on.
 */
class GoodsAdapter(private val list: List<GoodsBean>, private val onPick: (GoodsBean) -> Unit) :
    RecyclerView.Adapter<GoodsAdapter.Holder>() {

    /**
     * Null until the first tap. Tapping the goods that is already selected keeps it selected
     * instead of clearing it.
     */
    private var selected: GoodsBean? = null

    class Holder(val binding: ItemExchangeGoodsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemExchangeGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val goods = list[position]
        val context = holder.itemView.context
        holder.binding.tvDiamond.text = context.getString(R.string.exchange_diamond, goods.diamond)
        // A null amount is formatted as an empty string.
        holder.binding.tvAmount.text = context.getString(R.string.exchange_amount, goods.amount ?: "")
        holder.itemView.isSelected = goods == selected
        holder.itemView.setOnClickListener {
            selected = goods
            notifyDataSetChanged()
            onPick(goods)
        }
    }
}
