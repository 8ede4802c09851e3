/*
 * A RecyclerView adapter that shows avatar-and-name rows for any item type, using the functions
 * passed in to read each item's name and avatar. ContactAdapter and FriendsFollowFansAdapter only
 * fix those readers and callbacks for their own bean types. The adapter reads the caller's list by
 * position on each bind and keeps no copy of it.
 */
package vj

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.FriendsFollowFansBean
import com.gallarex.say.common.net.entity.ImCloseFriendResponse
import databinding.ItemConversationBinding

/**
 * People to pick from (avatar and name): a tap hands the row's item to onPick, a long press to
 * onLongPick. The list is the caller's own; it notifies after changing it.
 */
open class PickAdapter<T>(
    private val context: Context,
    private val list: List<T>,
    private val name: (T) -> String?,
    private val avatar: (T) -> String?,
    private val onPick: (T) -> Unit,
    private val onLongPick: ((T, View) -> Unit)? = null,
) : RecyclerView.Adapter<PickAdapter.Holder>() {

    class Holder(val binding: ItemConversationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemConversationBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Listeners are set again on every bind, so a recycled row always calls back with the item
        // now at its position.
        val item = list[position]
        holder.binding.ivAvatar.loadImage(avatar(item))
        holder.binding.tvName.text = name(item)
        holder.binding.root.setOnClickListener { onPick(item) }
        // Returns true only when a long-press handler exists; otherwise the press is left
        // unconsumed.
        holder.binding.root.setOnLongClickListener { view -> onLongPick?.invoke(item, view); onLongPick != null }
    }
}

/**
 * onPick comes last so that callers can pass it as a trailing lambda while onLongPick keeps its
 * null default.
 */
class ContactAdapter(
    context: Context,
    list: List<ImCloseFriendResponse>,
    onLongPick: ((ImCloseFriendResponse, View) -> Unit)? = null,
    onPick: (ImCloseFriendResponse) -> Unit,
) : PickAdapter<ImCloseFriendResponse>(context, list, { it.nickname }, { it.avatar }, onPick, onLongPick)

/**
 * Passes no long-press handler, so long presses on these rows are not consumed.
 */
class FriendsFollowFansAdapter(
    context: Context,
    list: List<FriendsFollowFansBean>,
    onPick: (FriendsFollowFansBean) -> Unit,
) : PickAdapter<FriendsFollowFansBean>(context, list, { it.nickname }, { it.avatar }, onPick)
