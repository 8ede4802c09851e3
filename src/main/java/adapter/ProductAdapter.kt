/*
 * Keeps the picked Product itself as the selection, null until the first tap. A tap records it,
 * redraws every row so only a product equal to it shows as selected, then calls onPick. Tapping
 * the current pick again keeps it selected. A null amount is formatted as an empty string.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.net.entity.Product
import com.hefeizhigang.banai.R
import databinding.ItemProductBinding

/**
 * The withdraw amounts: a tap selects one and hands it on.
 */
class ProductAdapter(private val list: List<Product>, private val onPick: (Product) -> Unit) :
    RecyclerView.Adapter<ProductAdapter.Holder>() {

    private var selected: Product? = null

    class Holder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = list[position]
        holder.binding.tvAmount.text = holder.itemView.context.getString(R.string.teller_product_amount, product.amount ?: "")
        holder.itemView.isSelected = product == selected
        holder.itemView.setOnClickListener {
            selected = product
            notifyDataSetChanged()
            onPick(product)
        }
    }
}
