/*
 * Shows plain strings, one per row, and reports taps by position rather than by text, so the
 * caller looks the item up in its own list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemStringBinding

/**
 * A list of texts; a tap hands on the row's index.
 */
class StringListAdapter(private val list: List<String>, private val onPick: (Int) -> Unit) :
    RecyclerView.Adapter<StringListAdapter.Holder>() {

    class Holder(val binding: ItemStringBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemStringBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvText.text = list[position]
        // The position is read when the row is tapped, so it reflects moved rows. It is
        // RecyclerView.NO_POSITION (-1) if the row was removed.
        holder.itemView.setOnClickListener { onPick(holder.bindingAdapterPosition) }
    }
}
