/*
 * Shows a list of BlackBean entries as rows with an avatar and a nickname, and removes a row only
 * after the user confirms in a dialog. On confirm, the adapter removes the entry from the same
 * list passed in, tells the RecyclerView which position went away, and then calls removeHide with
 * that user's id on its own lazily created HideListViewModel.
 */
package app.blacklist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import click.setOnClick

import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.BlackBean

import viewmodel.HideListViewModel

import databinding.ItemBlackListBinding

class BlackListAdapter(context: Context, val blacklist: MutableList<BlackBean>) :
    RecyclerView.Adapter<BlackListAdapter.BlackViewHolder>() {

    /**
     * Created on first access, which happens only inside the confirm callback.
     */
    val hideListViewModel by lazy { HideListViewModel() }

    override fun onBindViewHolder(holder: BlackViewHolder, position: Int) : Unit {
        val bean = blacklist[position]
        holder.binding.avatarImage.loadImage(bean.avatar)
        holder.binding.nicknameText.text = bean.nickName
        // The bean is captured instead of the position, so the handler finds the entry by equality
        // when the click happens.
        holder.binding.removeButton.setOnClick { onRemoveClick(bean, holder, it) }
    }

    private fun onRemoveClick(bean: BlackBean, holder: BlackViewHolder, view: View) {
        // indexOf relies on BlackBean equality and returns the first match. It is read at click
        // time, before the dialog opens.
        val index = blacklist.indexOf(bean)
        // Removal, the row notification and removeHide all run only after the user
        // confirms.
        BaseDialog.show(holder.binding.root.context, "确认移除？", "移除后对方可以看到你的在线状态", onConfirm = {
            blacklist.remove(bean)
            notifyItemRemoved(index)
            hideListViewModel.removeHide(bean.userId)
        })
    }

    override fun getItemCount() = blacklist.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BlackViewHolder(ItemBlackListBinding.inflate(LayoutInflater.from(parent.context)))

    inner class BlackViewHolder(val binding: ItemBlackListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Inflating without a parent leaves the root with no layout params, so full width and
            // content height are set here.
            binding.root.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
