/*
 * Reuses the conversation row layout for call records. The avatar and nickname come from the
 * record, and the message line is replaced by a fixed label for the call type. There are two tap
 * targets: the avatar goes to onAvatar and the rest of the row to onCall.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.CallRecordsResponse
import com.hefeizhigang.banai.R
import databinding.ItemConversationBinding

/** The call records: the avatar opens the user (onAvatar), the row calls again (onCall). */
class CallRecordsAdapter(
    private val context: Context,
    private val list: List<CallRecordsResponse>,
    private val onAvatar: (CallRecordsResponse) -> Unit,
    private val onCall: (CallRecordsResponse) -> Unit,
) : RecyclerView.Adapter<CallRecordsAdapter.Holder>() {

    class Holder(val binding: ItemConversationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemConversationBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = list[position]
        holder.binding.ivAvatar.loadImage(record.avatar)
        holder.binding.tvName.text = record.nickname
        // Type 2 picks the video label; every other type, unknown ones included, falls back to the
        // audio label.
        holder.binding.tvMessage.setText(if (record.type == 2) R.string.call_records_video else R.string.call_records_audio)
        // The avatar's own listener consumes its taps, so they do not also reach the row's onCall.
        holder.binding.ivAvatar.setOnClickListener { onAvatar(record) }
        holder.binding.root.setOnClickListener { onCall(record) }
    }
}
