/*
 * Shows TopicBean content as shortened labels and reports each tap with the bean and its position.
 * How much text is kept depends on UserManager.instance.isMale() and, in the other case, on
 * whether the content contains a closing bracket.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import click.setOnClick
import com.gallarex.say.common.net.entity.TopicBean
import com.gallarex.say.im.databinding.ItemTopicBinding

class TopicAdapter(val context: Context, val mData: List<TopicBean>, val onItemClick: (TopicBean,Int)->Unit) : RecyclerView.Adapter<TopicAdapter.TopicViewHolder>() {

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val bean = mData[position]
        if (UserManager.instance.isMale()){
            // Male users see at most 8 characters plus an ellipsis: content of 10 characters shows
            // its first 8 and …, while content of 8 or fewer shows whole.
            if (bean.content.length>8){
                holder.binding.tvContent.text = "${bean.content.substring(0,8)}…"
            }else{
                holder.binding.tvContent.text = bean.content
            }
        }else{
            // Without a bracket the cut is after 4 characters, so content of 6 characters shows
            // its first 4 and ….
            if (!bean.content.contains("]")){
                if (bean.content.length>4){
                    holder.binding.tvContent.text = "${bean.content.substring(0,4)}…"
                }else{
                    holder.binding.tvContent.text = bean.content
                }
            }else{
                // With a bracket the cut falls 4 characters after the first ]: for "[ab]cdefg" the
                // index is 3, so the first 8 characters show, then ….
                val index = bean.content.indexOf("]")
                if (bean.content.length > index+5){
                    holder.binding.tvContent.text = "${bean.content.substring(0,index+5)}…"
                }else{
                    holder.binding.tvContent.text = bean.content
                }
            }
        }

        holder.itemView.setOnClick {
            onItemClick.invoke(bean,position)
        }
    }

    inner  class TopicViewHolder(val binding: ItemTopicBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = ItemTopicBinding.inflate(LayoutInflater.from(context), parent, false)
        return TopicViewHolder(binding)
    }

    override fun getItemCount(): Int = mData.size
}
