/*
 * Binds full moment rows, where every row is a LifeMoment. A full bind sets the star, avatar,
 * private icon, heart, text, tag, media, profile and topic taps and the tag line. The payload bind
 * redraws only the part named by the FeedRefresh value that the base adapter's praise and greeting
 * helpers send. A heart tap on a moment not yet greeted goes to onItemClick, which the hosts point
 * at BaseAdapter.heart.
 */
package life.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hefeizhigang.banai.R
import app.route.RouteNavigator
import app.user.ImNotifier
import app.user.UserManager
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setNicknameColor
import com.gallarex.say.common.net.entity.FeedRefresh
import com.gallarex.say.common.net.entity.LifeMoment
import app.common.dp
import click.setOnClick
import databinding.ItemMomentBinding

/**
 * 瞬间列表 adapter。
 */
class MomentDetailAdapter(list: List<LifeMoment>) :
    BaseAdapter<MomentDetailAdapter.MomentHolder, LifeMoment>(list) {

    inner class MomentHolder(val binding: ItemMomentBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Lets code that holds only the item view get back its holder.
            itemView.tag = this
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentHolder {
        val binding = ItemMomentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MomentHolder(binding)
    }

    override fun onBindViewHolder(holder: MomentHolder, i: Int) {
        // Position is read from the holder, and the click lambdas below keep this value from bind
        // time.
        val position = holder.bindingAdapterPosition
        val data = items[position]
        holder.binding.run {
            // Holders are recycled, so the star is made visible again on every bind.
            ivStar.isVisible = true
            ivStar.isSelected = data.praiseState == 1
            // Sets the click for the star text, icon and tap area, fixed to this position.
            setupStar(position, tvStar, ivStar, vStar)
            // The placeholder is shown while the avatar loads.
            portrait.portraitIv.loadImage(data.avatar, 23.dp) {
                placeholder(R.mipmap.ic_portrait_bg)
            }
            // Visible only on the user's own moments that others may not see (isAllowOtherSee 0).
            ivIsAllowOtherSee.isVisible = data.uid == UserManager.instance.uid && data.isAllowOtherSee == 0
            ivHeartbeat.setupHeartbeat(data)
            // The lambda holds this moment object. A greeting changes isGreet on that same object
            // and redraws only through the Heart payload, so the next tap already sees the greeted
            // state and opens a chat.
            ivHeartbeat.setOnClick {
                // A greeted moment opens a private message; otherwise the click goes to
                // onItemClick with the position.
                if (data.isGreet) {
                    ImNotifier.sendP2PMessage(data.uid, data.avatar, data.nickname)
                } else {
                    onItemClick?.invoke(position)
                }
            }
            tvTime.text = data.time
            // Passes the decoration's nickname colour, or null when the moment has no decoration.
            tvName.setNicknameColor(data.nickname, data.decoration?.colorNickname)
            tvContent.text = data.content
            // Empty content hides the text view.
            tvContent.isVisible = data.content.isNotEmpty()
            // A count of 0 shows the label "赞" instead of a number; 12 shows "12".
            tvStar.text = when (val count = data.praiseCount) {
                0 -> "赞"
                else -> count.toString()
            }
            setupTag(data, tvTag)
            // Pictures win over video. Video shows only for type 2 with a non-null video.
            // Otherwise all three media views are hidden so a recycled row keeps no old media.
            if (data.pic.isNotEmpty()) {
                showPictures(position, ivSingleView, rvPhoto, layoutVideo)
            } else if (data.type == 2 && data.video != null) {
                showVideo(position, ivSingleView, rvPhoto, layoutVideo)
            } else {
                ivSingleView.isVisible = false
                rvPhoto.isVisible = false
                layoutVideo.root.isVisible = false
            }
            // The avatar and the name both open the author's profile.
            portrait.setOnClickListener { openProfile(data) }//头像点击
            tvName.setOnClickListener { openProfile(data) }
            // A tag tap does nothing when there is no topic; otherwise the topic object goes to
            // the topic page.
            tvTag.setOnClickListener { data.topic?.let { RouteNavigator.navigate("/life/topic", it) } }
            ///在线状态
            data.setupStatus(vipIv, realPortraitIv, tvStatus)

            // Hidden when tagList is null or empty; ["a", "b"] shows "a · b".
            tvOnline.isVisible = data.tagList.isNullOrEmpty().not()
            tvOnline.text = data.tagList?.joinToString(" · ")
        }
    }

    override fun onBindViewHolder(holder: MomentHolder, i: Int, payloads: MutableList<Any>) {
        //这里payloads已经有值了，就不执行onBindViewHolder()方法了
        if (payloads.isEmpty()) {
            // With no payload, the row gets a full bind.
            super.onBindViewHolder(holder, i, payloads)
            return
        }
        // Reads the holder's current position rather than i.
        val data = items[holder.bindingAdapterPosition]
        // Only the first payload is acted on; any others are ignored.
        when (payloads[0]) {
            // Praise after a star tap: only the count text and the selected state change.
            FeedRefresh.Praise -> {
                val tvStar = holder.binding.tvStar
                val ivStar = holder.binding.ivStar
                updatePraise(tvStar, ivStar, data)
            }

            // A Comment payload changes nothing in this row.
            FeedRefresh.Comment -> {}
            FeedRefresh.Private -> {
                // Same rule as a full bind: the icon shows only on the user's own moment when
                // isAllowOtherSee is 0.
                holder.binding.ivIsAllowOtherSee.isVisible = data.uid == UserManager.instance.uid && data.isAllowOtherSee == 0
            }

            // After a greeting, the heart's visibility and selected state are set again.
            FeedRefresh.Heart -> {
                holder.binding.ivHeartbeat.setupHeartbeat(data)
            }

            else -> {

            }
        }
    }

    /**
     * Indexes directly, unlike the base, so an out-of-range position throws instead of giving
     * null.
     */
    override fun getItem(position: Int): LifeMoment? {
        return items[position]
    }
}
