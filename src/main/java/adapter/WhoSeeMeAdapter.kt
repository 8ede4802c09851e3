/*
 * Binds each visitor's avatar, nickname, age and time. Rows are created with an inflater made once
 * from the given context. The row tap goes through setOnClick(false) and hands the bound item
 * itself to onClick.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import click.setOnClick
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.WhoSeeMeBean
import databinding.ItemWhoSeeMeBinding

/** The visitors list; a tapped row goes to onClick. The list is the caller's, changed in place. */
class WhoSeeMeAdapter(
    context: Context,
    private val items: List<WhoSeeMeBean>,
    private val onClick: (WhoSeeMeBean) -> Unit,
) : RecyclerView.Adapter<WhoSeeMeAdapter.Holder>() {

    private val inflater = LayoutInflater.from(context)

    class Holder(val binding: ItemWhoSeeMeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ItemWhoSeeMeBinding.inflate(inflater, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.avatarIv.loadImage(item.avatar)
        holder.binding.nicknameTv.text = item.nickname
        // A null age leaves the text null, so no age shows; otherwise the number gets the
        // years-old suffix.
        holder.binding.ageTv.text = item.age?.let { "${it}岁" }
        holder.binding.timeTv.text = item.time
        holder.binding.root.setOnClick(false) { onClick(item) }
    }
}
