/*
 * Shows a list of messages as rows of a fixed text and an image, all taken from each message's
 * customBean. onCreateViewHolder inflates one ItemCustomMessageBinding per holder, and
 * onBindViewHolder fills it from mData at the row's position. getItemCount is mData's size, so the
 * list is drawn as given and never changed here.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.im.databinding.ItemCustomMessageBinding
import display.ImageDisplayHelper

class CustomMessageAdapter(val context: Context, val mData: List<ImMessageInfo>) : RecyclerView.Adapter<CustomMessageAdapter.CustomMessageViewHolder>() {

    override fun onBindViewHolder(holder: CustomMessageViewHolder, position: Int) {
        // Every row getItemCount counts is filled.
        if (position in mData.indices){
            val message = mData[position]
            val tip = if (message.isSelf) "送ta" else "送你"
            val customBean = message.customBean
            val count = customBean?.count
            val title = customBean?.title
            // The text is the isSelf prefix, then the count, then the title in brackets: count 3
            // and title T give the prefix followed by 3个[T].
            holder.binding.tvTitle.text = "${tip}${count}个[${title}]"
            ImageDisplayHelper.showImage(holder.binding.ivIcon, customBean?.image)
        }
    }

    inner  class CustomMessageViewHolder(val binding: ItemCustomMessageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomMessageViewHolder {
        val binding = ItemCustomMessageBinding.inflate(LayoutInflater.from(context),parent,false)
        return CustomMessageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
