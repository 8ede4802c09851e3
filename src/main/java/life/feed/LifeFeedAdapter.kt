/*
 * Renders a feed of moments and banners in a RecyclerView, choosing a row layout from each item's
 * type code. Full binds go through onBindViewHolder, which sends banner rows to bindBanner and
 * moment rows to bindMoment. Partial updates arrive as a FeedRefresh payload and redraw only the
 * praise, heart or visibility views of a moment row. Several binding helpers come from
 * BaseListAdapter, which also holds mDataList. Clicks inside a row open the detail, topic or chat
 * screens through RouteNavigator, or report the row position through the item click callback.
 */
package life.feed

import adapter.FeedBannerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hefeizhigang.banai.R
import app.route.RouteNavigator
import app.user.ImNotifier
import app.user.UserManager
import com.bumptech.glide.request.RequestOptions
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setNickname
import com.gallarex.say.common.net.entity.BannerBean
import com.gallarex.say.common.net.entity.FeedNewBean
import com.gallarex.say.common.net.entity.FeedRefresh
import com.gallarex.say.common.net.entity.LifeFeedType
import com.gallarex.say.common.net.entity.LifeMoment
import com.youth.banner.indicator.CircleIndicator
import databinding.ItemBannerBinding
import databinding.ItemGenericBinding
import databinding.ItemMomentBinding
import expandable.MomentStatus
import click.ClickUtil
import app.common.ResourceUtils

//动态列表的Adapter，包含动态和Banner两种条目
class LifeFeedAdapter(var showCommentTip: Boolean, list: List<FeedNewBean>) :
    BaseListAdapter<RecyclerView.ViewHolder, FeedNewBean>(list) {
    var isExpanded = false
    var selectedPosition = RecyclerView.NO_POSITION
    var onLoadMore: (() -> Unit)? = null
    private val feedViewType = 1
    private val bannerViewType = 3

    /**
     * Banner rows return their feed field too, so callers must handle null.
     */
    override fun getMoment(position: Int): LifeMoment? = mDataList[position].feed

    override fun getItemViewType(position: Int): Int {
        // Positions past the end of the list, and any type code that is neither feed nor banner,
        // map to the fallback type, which onCreateViewHolder inflates as a GenericViewHolder.
        if (position >= mDataList.size) return 404
        return when (mDataList[position].type) {
            LifeFeedType.FEED.type -> feedViewType
            LifeFeedType.BANNER.type -> bannerViewType
            else -> 404
        }
    }

    /**
     * With no payload this falls back to a full bind; otherwise only the first payload is read and
     * the rest are ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only moment rows react to payloads; banner and generic rows keep their current
            // views.
            if (holder !is MomentViewHolder) return
            getMoment(holder.bindingAdapterPosition)?.let { moment ->
                when (payloads[0]) {
                    FeedRefresh.Praise -> bindPraise(holder.binding.tvStar, holder.binding.ivStar, moment)
                    FeedRefresh.Heart -> bindHeart(holder.binding.ivHeartbeat, moment)
                    // The lock icon shows only to the moment's owner, and only when
                    // isAllowOtherSee is 0.
                    FeedRefresh.Private -> holder.binding.ivIsAllowOtherSee.isVisible =
                        UserManager.instance.uid == moment.uid && moment.isAllowOtherSee == 0
                    else -> {}
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            bannerViewType -> BannerViewHolder(ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            feedViewType -> MomentViewHolder(ItemMomentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> {
                GenericViewHolder(ItemGenericBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's live binding position is used rather than the position argument; it is
        // negative while the row is being removed, and the bind is skipped.
        val currentPos = holder.bindingAdapterPosition
        if (currentPos < 0) return
        val item = mDataList[currentPos]
        // GenericViewHolder rows are left unbound.
        when (holder) {
            is BannerViewHolder -> {
                bindBanner(holder, item.bannerList)
            }

            is MomentViewHolder -> {
                val moment = item.feed
                bindMoment(holder, currentPos, moment)
            }
        }
    }

    /**
     * A null banner list leaves the banner view unchanged.
     */
    fun bindBanner(holder: BannerViewHolder, list: List<BannerBean>?) {
        list?.let {
            holder.binding.banner.run {
                addBannerLifecycleObserver(findViewTreeLifecycleOwner())
                setAdapter(FeedBannerAdapter(it))
                setIndicator(CircleIndicator(context))
            }
        }
    }

    /**
     * A null moment leaves every view as the recycled holder last drew it.
     */
    fun bindMoment(holder: MomentViewHolder, currentPos: Int, moment: LifeMoment?) {
        moment?.run {
            holder.binding.run {
                ivStar.visibility = View.VISIBLE

                // A praiseState of 1 marks both the star icon and the count as selected.
                ivStar.isSelected = praiseState == 1
                tvStar.isSelected = praiseState == 1
                // A count of 0 shows a fixed label in place of "0"; a count of 3 shows "3".
                tvStar.text = if (praiseCount == 0) {
                    "\u8d5e"
                } else {
                    praiseCount.toString()
                }
                val isOwner = moment.uid == UserManager.instance.uid
                ivIsAllowOtherSee.isVisible = isOwner && moment.isAllowOtherSee == 0
                bindTag(moment, tvTag)

                val views = arrayOf(tvStar, ivStar, vStar)
                bindStarViews(currentPos, views)
                ivAvatar.portraitIv.loadImage(
                    moment.avatar,
                    ResourceUtils.dp2px(23),
                    options = { PortraitPlaceholder(this) }
                )
                bindHeart(ivHeartbeat, moment)
                // For a greet moment the heart sends a direct message to the author and stops;
                // otherwise it reports the row position to the item click callback.
                ClickUtil.setOnClick(ivHeartbeat) {
                    if (moment.isGreet) {
                        ImNotifier.sendP2PMessage(moment.uid, moment.avatar, moment.nickname)
                        return@setOnClick
                    }

                    getOnItemClick()?.invoke(currentPos)
                }
                tvTime.text = moment.time
                tvName.setNickname(moment.nickname, moment.decoration?.colorNickname)
                tvContent.bind(moment)
                tvContent.setContent(moment.content)
                layoutTextContext.isVisible = moment.content.isNotEmpty()
                // Tapping the text toggles the moment's status between contracted and expanded and
                // rebinds the text view, so the new state is kept on the moment itself.
                layoutTextContext.setOnClickListener {
                    moment.status = if (moment.status == MomentStatus.STATUS_CONTRACT) {
                        MomentStatus.STATUS_EXPAND
                    } else {
                        MomentStatus.STATUS_CONTRACT
                    }
                    tvContent.bind(moment)
                    tvContent.setContent(moment.content)
                }
                // Pictures take priority. Video is used only for type 2 with a non-null video.
                // Otherwise all three media views are hidden so a recycled row shows no old media.
                if (moment.pic.isNotEmpty()) {
                    bindSingleImage(currentPos, ivSingleView, rvPhoto, layoutVideo)
                } else if (moment.type == 2 && moment.video != null) {
                    bindVideo(currentPos, ivSingleView, rvPhoto, layoutVideo)
                } else {
                    ivSingleView.visibility = View.GONE
                    rvPhoto.visibility = View.GONE
                    layoutVideo.root.visibility = View.GONE
                }
                ivAvatar.setOnClickListener {
                    openMomentDetail(moment)
                }
                tvName.setOnClickListener {
                    openMomentDetail(moment)
                }
                tvTag.setOnClickListener {
                    moment.topic?.let { topic ->
                        RouteNavigator.navigateWithObject("/life/topic", topic)
                    }
                }
                ClickUtil.setOnClick(root) {
                    RouteNavigator.navigateWithId("/life/detail", moment.id.toString())
                }
                bindVipStatus(
                    moment,
                    vipIv,
                    realPortraitIv,
                    tvStatus
                )
                // A null tag list sets null text, which clears the view.
                tvTagList.text = moment.tagList?.joinToString(" \u00b7 ")
            }
        }
    }

    class MomentViewHolder(
        val binding: ItemMomentBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Storing the holder in the item view's tag lets code that has only the view get back
            // to its holder.
            itemView.tag = this
        }
    }

    class BannerViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)
    class GenericViewHolder(val binding: ItemGenericBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * A single shared object that adds the portrait placeholder to Glide's request options, passed
     * to loadImage for every avatar.
     */
    private object PortraitPlaceholder : (RequestOptions) -> RequestOptions {
        override fun invoke(it: RequestOptions): RequestOptions = it.placeholder(R.mipmap.ic_portrait_bg)
    }
}
