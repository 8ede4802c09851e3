/*
 * Binds each LifeMoment into a RecyclerView row built from ItemMomentBinding, filling in the
 * praise state, private badge, tag, text, media and click routes. A full bind sets every view and
 * listener from the model at the holder's adapter position. A payload bind refreshes only the
 * praise, heartbeat or private-badge views, chosen by the first payload. Text expand state is
 * stored on the model, so it carries over to later binds of the same item.
 */
package life.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import click.ClickUtil
import databinding.ItemMomentBinding
import app.route.RouteNavigator
import expandable.MomentStatus
import app.user.ImNotifier
import app.user.UserManager
import com.gallarex.say.common.extension.setColoredName
import com.gallarex.say.common.net.entity.FeedRefresh
import com.gallarex.say.common.net.entity.LifeMoment

class MomentAdapter(list: List<LifeMoment>) : BaseAdapter<MomentAdapter.MomentViewHolder, LifeMoment>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentViewHolder {
        val binding = ItemMomentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MomentViewHolder(binding)
    }

    /**
     * The holder puts itself in the root view's tag, so code that has only the row view can get
     * back to its holder and binding.
     */
    inner class MomentViewHolder(val binding: ItemMomentBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.tag = this
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MomentViewHolder, position: Int) {
        // The holder's current bindingAdapterPosition is used instead of the position parameter,
        // and the click lambdas below capture this index.
        val bindingAdapterPosition = holder.bindingAdapterPosition
        val model = list[bindingAdapterPosition]
        val binding = holder.binding
        binding.ivStar.visibility = View.VISIBLE
        // Only a praiseState of exactly 1 shows the star as selected. A praise count of zero shows
        // the fixed label instead of "0".
        binding.ivStar.isSelected = model.praiseState == 1
        binding.tvStar.text = if (model.praiseCount == 0) "赞" else model.praiseCount.toString()
        // The badge appears only on the current user's own moment when isAllowOtherSee is exactly
        // 0; a null or any other value hides it.
        binding.ivIsAllowOtherSee.visibility = if (model.uid == UserManager.getInstance().uid && model.isAllowOtherSee != null && model.isAllowOtherSee == 0) View.VISIBLE else View.GONE
        bindTag(model, binding.tvTag)
        bindPraise(bindingAdapterPosition, binding.tvStar, binding.ivStar, binding.vStar)
        binding.ivHead.loadAvatar(model.avatar, model.decoration?.avatarFrame)
        bindHeartbeat(binding.ivHeartbeat, model)
        // For a greetable moment the tap sends a direct message to the author; otherwise the
        // captured index goes to itemClickListener.
        ClickUtil.setOnClick(binding.ivHeartbeat) {
            if (model.isGreet) {
                ImNotifier.sendP2PMessage(model.uid, model.avatar, model.nickname)
            } else {
                itemClickListener?.invoke(bindingAdapterPosition)
            }
        }
        binding.tvTime.text = model.time
        binding.tvName.setColoredName(model.nickname, model.decoration?.colorNickname)
        binding.contentView.bind(model)
        binding.contentView.content = model.content
        binding.layoutTextContext.visibility = if (model.content.isNotEmpty()) View.VISIBLE else View.GONE
        // Tapping flips status between contract and expand, and any other status becomes contract.
        // The content view is rebound at once so the new state takes effect without an adapter
        // refresh.
        binding.layoutTextContext.setOnClickListener {
            if (model.status == MomentStatus.STATUS_CONTRACT) {
                model.status = MomentStatus.STATUS_EXPAND
            } else {
                model.status = MomentStatus.STATUS_CONTRACT
            }
            binding.contentView.bind(model)
            binding.contentView.content = model.content
        }
        // Pictures take priority over video. Video is used only when type is 2 and a video is
        // present; otherwise all three media views are hidden.
        if (model.pic.isNotEmpty()) {
            bindPictures(bindingAdapterPosition, binding.ivSingleView, binding.rvPhoto, binding.layoutVideo)
        } else if (model.type == 2 && model.video != null) {
            bindVideo(bindingAdapterPosition, binding.ivSingleView, binding.rvPhoto, binding.layoutVideo)
        } else {
            binding.ivSingleView.visibility = View.GONE
            binding.rvPhoto.visibility = View.GONE
            binding.layoutVideo.root.visibility = View.GONE
        }

        binding.ivHead.setOnClickListener {
            onUserClick(model)
        }
        binding.tvName.setOnClickListener {
            onUserClick(model)
        }
        binding.tvTag.setOnClickListener {
            // A moment without a topic ignores taps on its tag.
            val topic = model.topic ?: return@setOnClickListener
            RouteNavigator.openWithObject("/life/topic", topic)
        }
        ClickUtil.setOnClick(binding.root) { v ->
            RouteNavigator.openWithString("/life/detail", model.id.toString())
        }
        bindStatus(model, binding.vipIv, binding.realPortraitIv, binding.tvStatus)
        binding.tvOnline.visibility = if (model.tagList.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvOnline.text = model.tagList?.joinToString(" · ")
        // The author header, status and heartbeat views are always hidden in this list
        binding.ivHead.visibility = View.GONE
        binding.tvName.visibility = View.GONE
        binding.layoutStatus.visibility = View.GONE
        binding.tvOnline.visibility = View.GONE
        binding.ivHeartbeat.visibility = View.GONE
    }

    override fun onBindViewHolder(holder: MomentViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked, by identity against the FeedRefresh markers. A
        // non-empty list with any other first payload leaves the row unchanged.
        if (!payloads.isNullOrEmpty()) {
            val model: LifeMoment = list[holder.bindingAdapterPosition]
            if (payloads[0] === FeedRefresh.Praise) {
                refreshPraise(holder.binding.tvStar, holder.binding.ivStar, model)
            } else if (payloads[0] === FeedRefresh.Heart) {
                bindHeartbeat(holder.binding.ivHeartbeat, model)
            } else if (payloads[0] === FeedRefresh.Private) {
                holder.binding.ivIsAllowOtherSee.visibility = if (model.uid == UserManager.getInstance().uid && model.isAllowOtherSee != null && model.isAllowOtherSee == 0) View.VISIBLE else View.GONE
            }
        } else {
            // An empty payload list is passed to the superclass, which handles the full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    var tagListener: ((String) -> Unit)? = null

    override fun getItem(position: Int): LifeMoment? {
        return list[position]
    }
}
