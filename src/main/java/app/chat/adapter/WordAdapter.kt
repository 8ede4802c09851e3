/*
 * Lists plain strings as tappable words and passes the tapped string to onItemClick. Each tap goes
 * through UserManager.instance.checkAndRun with the callback as its block, and the default
 * callback does nothing.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import click.setOnClick
import com.gallarex.say.im.databinding.ItemWordBinding

class WordAdapter(val context: Context, val mData: List<String>, val onItemClick: (String) -> Unit = {}) : RecyclerView.Adapter<WordAdapter.WordViewHolder>() {

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val bean = mData[position]
        holder.binding.tvWord.text = bean
        // Each bind sets a new listener that captures this row's string, so a reused holder
        // reports its current word.
        holder.itemView.setOnClick {
            UserManager.instance.checkAndRun {
                onItemClick.invoke(bean)
            }
        }
    }

    inner  class WordViewHolder(val binding: ItemWordBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val binding = ItemWordBinding.inflate(LayoutInflater.from(context), parent, false)
        return WordViewHolder(binding)
    }

    override fun getItemCount(): Int = mData.size
}
