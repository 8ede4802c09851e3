/*
 * Lists blacklisted users in a RecyclerView, with each row showing an avatar, a nickname and a
 * time. A long press on a row opens ContentMenuDialog, and the dialog's callback removes that
 * entry from the shared list. It then notifies the adapter and asks the surrounding list layout to
 * re-check whether it is now empty.
 */
package blacklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.extension.loadUrl
import com.gallarex.say.common.net.entity.BlackBean
import com.gallarex.say.mine.ui.black.view.ContentMenuDialog
import com.gallarex.say.common.databinding.ActivityBaseListBinding
import mine.ItemBlackBinding

class BlackListAdapter(
    val binding: ActivityBaseListBinding,
    val list: MutableList<BlackBean>
) : RecyclerView.Adapter<BlackListAdapter.BlackViewHolder>() {
    class BlackViewHolder(val binding: ItemBlackBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Rows are inflated without a parent, so they carry no layout params; setting them
            // here makes each row fill the list's width.
            binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackViewHolder {
        return BlackViewHolder(ItemBlackBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BlackViewHolder, position: Int) {
        val data = list[position]
        holder.binding.imageIv.loadUrl(data.avatar)
        holder.binding.nicknameTv.text = data.nickname
        holder.binding.timeTv.text = data.time
        // The listener captures this row's data at bind time, so a recycled holder gets a fresh
        // listener on each bind.
        holder.binding.root.setOnLongClickListener {
            showDeleteMenu(holder, data, this, it)
        }
    }

    private fun showDeleteMenu(
        holder: BlackViewHolder,
        data: BlackBean,
        adapter: BlackListAdapter,
        view: View
    ): Boolean {
        ContentMenuDialog.show(
            holder.binding.root,
            data
        ) {
            // The index is looked up before removal, since the entry can no longer be found
            // afterwards.
            val index = list.indexOf(data)
            list.remove(it)
            notifyItemRemoved(index)
            // Lets the list layout switch to its empty state once the last entry is removed.
            binding.listLayout.checkEmpty(binding.listLayout.binding.recyclerView.adapter)
        }
        // Returning true consumes the long press so no click follows it.
        return true
    }
}
