/*
 * Lists TopicP2PFemaleBean entries as numbered cards, each showing whichever of image, voice
 * duration and text it has, and hands the tapped bean to onItemClick. Rows come straight from
 * mData by position, and the default onItemClick does nothing.
 */
package app.chat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import click.setOnClick
import com.gallarex.say.common.extension.loadRoundImage
import com.gallarex.say.common.net.entity.TopicP2PFemaleBean
import com.gallarex.say.im.databinding.ItemPhraseBinding
import app.common.DisplayUtil

class PhraseAdapter(val context: Context, val mData: List<TopicP2PFemaleBean>, val onItemClick: (TopicP2PFemaleBean)->Unit = {},) : RecyclerView.Adapter<PhraseAdapter.PhraseViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        val bean = mData[position]
        // The label number is position + 1, so the row at position 0 reads as entry 1.
        holder.binding.tvTitle.text = "常用语${position+1}"
        // Each part sets visibility in both branches, because a recycled holder may still show a
        // view from an earlier bean.
        if (bean.image.isNullOrEmpty()){
            holder.binding.ivIcon.isVisible = false
        }else{
            holder.binding.ivIcon.isVisible = true
            holder.binding.ivIcon.loadRoundImage(
                bean.image,
                DisplayUtil.dpToPx(8f)
            )
        }

        if (bean.audio.isNullOrEmpty()){
            holder.binding.tvVoice.isVisible = false
        }else{
            holder.binding.tvVoice.isVisible = true
            // The voice label is the duration followed by two apostrophes: a duration of 5 shows
            // as 5''.
            holder.binding.tvVoice.text = "${bean.duration}''"
        }

        if (bean.text.isNullOrEmpty()){
            holder.binding.tvContent.isVisible = false
        }else{
            holder.binding.tvContent.isVisible = true
            holder.binding.tvContent.text = bean.text
        }
        // The click listener is set again on each bind so it captures this row's bean rather than
        // one from the holder's earlier use.
        holder.itemView.setOnClick {
            onItemClick.invoke(bean)
        }
    }

    inner  class PhraseViewHolder(val binding: ItemPhraseBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        val binding = ItemPhraseBinding.inflate(LayoutInflater.from(context), parent, false)
        return PhraseViewHolder(binding)
    }

    override fun getItemCount(): Int = mData.size
}
