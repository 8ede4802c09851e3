/*
 * Shared base of the moment list adapters. It owns a mutable copy of the rows and gives subclasses
 * binding helpers that find the moment at a position through getMoment, so a subclass with mixed
 * row types overrides only that. The praise helper writes the server's answer into the moment and
 * asks for a partial rebind with FeedRefresh.Praise. The greeting helper does the same with
 * FeedRefresh.Heart, so a subclass's payload bind must handle both. The names at the end forward
 * to the same helpers.
 */
package life.feed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.route.RouteNavigator
import app.user.UserManager
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.FeedRefresh
import com.gallarex.say.common.net.entity.LifeMoment
import com.gallarex.say.common.net.entity.Pic
import com.hefeizhigang.banai.R
import databinding.ItemVideoBinding
import feed.LifeRepo
import kotlinx.coroutines.launch

/**
 * The moment lists' base: the rows (items) and the parts every moment row shows the same way:
 * praise star, topic tag, greeting heart, pictures or video, author status. A star tap praises or
 * takes the praise back through POST /feed/praise and rebinds the row with FeedRefresh.Praise.
 */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T>(list: List<T>) : RecyclerView.Adapter<VH>() {

    /**
     * A copy, so later changes to the constructor's list do not reach the adapter. Callers edit
     * this list and send the notify calls themselves.
     */
    val items: MutableList<T> = ArrayList(list)

    /**
     * The same list object under another name, not a second copy.
     */
    val list: MutableList<T> get() = items

    /** Gets the row's position when its greeting heart is tapped on a moment not greeted yet. */
    var onItemClick: ((Int) -> Unit)? = null

    /**
     * Another name for onItemClick. Setting either one replaces the single callback.
     */
    var itemClickListener: ((Int) -> Unit)?
        get() = onItemClick
        set(value) { onItemClick = value }

    private val repo by lazy { LifeRepo() }

    override fun getItemCount(): Int = items.size

    /**
     * Gives null past the end instead of throwing.
     */
    open fun getItem(position: Int): T? = items.getOrNull(position)

    /**
     * Null when the row holds another type, so the helpers below do nothing for such rows.
     */
    open fun getMoment(position: Int): LifeMoment? = getItem(position) as? LifeMoment

    /**
     * Puts the same click on every given view (text, icon, tap area). The position is fixed when
     * this runs, so the row must be bound again after items are inserted or removed above it.
     */
    fun setupStar(position: Int, vararg views: View) {
        views.forEach { view ->
            view.setOnClickListener {
                val moment = getMoment(position) ?: return@setOnClickListener
                // Uses the lifecycle owner of the view's tree. With no owner, such as a detached
                // view, the tap does nothing, and the request ends when that owner is destroyed.
                val owner = view.findViewTreeLifecycleOwner() ?: return@setOnClickListener
                owner.lifecycleScope.launch {
                    // Sends the opposite of the current state: a praised moment (1) sends 0,
                    // anything else sends 1.
                    val result = repo.feedPraise(moment.id, if (moment.praiseState == 1) 0 else 1)
                    // A null result or null data leaves the moment as it was, and no rebind
                    // happens.
                    val num = result?.data ?: return@launch
                    moment.praiseState = num.praiseState
                    moment.praiseCount = num.praiseCount
                    // A payload rebind, so the subclass redraws only the star part and not the
                    // whole row.
                    notifyItemChanged(position, FeedRefresh.Praise)
                }
            }
        }
    }

    fun updatePraise(tvStar: TextView, ivStar: ImageView, data: LifeMoment) {
        ivStar.isSelected = data.praiseState == 1
        tvStar.isSelected = data.praiseState == 1
        tvStar.text = if (data.praiseCount == 0) "赞" else data.praiseCount.toString()
    }

    fun setupTag(data: LifeMoment, tvTag: TextView) {
        // With a topic, the tag shows "#" plus its title, so a title of "travel" gives "#travel".
        // Without a topic the tag is hidden and its text set to null.
        tvTag.isVisible = data.topic != null
        tvTag.text = data.topic?.title?.let { "#$it" }
    }

    /** The hosts' onItemClick: greets the moment's author (UserManager.heart, the moment as bizId), then shows it greeted. */
    fun heart(activity: FragmentActivity, parent: ViewGroup, position: Int) {
        val moment = getMoment(position) ?: return
        // The block marks the moment greeted and redraws only the heart through the Heart payload.
        UserManager.instance.heart(activity, parent, moment.uid, bizId = moment.id) {
            moment.isGreet = true
            notifyItemChanged(position, FeedRefresh.Heart)
        }
    }

    /** The heart is for greeting the author: hidden on the user's own moments, selected once greeted. */
    fun ImageView.setupHeartbeat(data: LifeMoment) {
        isVisible = data.uid != UserManager.instance.uid
        isSelected = data.isGreet
    }

    fun showPictures(position: Int, ivSingleView: ImageView, rvPhoto: RecyclerView, layoutVideo: ItemVideoBinding) {
        // A missing moment gives an empty list. That hides both picture views, yet the else branch
        // still sets up the grid with no models.
        val pics = getMoment(position)?.pic.orEmpty()
        layoutVideo.root.isVisible = false
        ivSingleView.isVisible = pics.size == 1
        rvPhoto.isVisible = pics.size > 1
        if (pics.size == 1) {
            // Uses the small picture and falls back to the full url when smallPic is empty. The
            // second argument is 8 here and 4 in the grid.
            ivSingleView.loadImage(pics[0].smallPic.ifEmpty { pics[0].url }, 8)
        } else {
            // With more than one picture, a three-column grid is set up again on every bind and
            // given the pictures as its models.
            rvPhoto.grid(3).setup {
                addType<Pic>(R.layout.item_moment_pic)
                onBind { (itemView as ImageView).loadImage(getModel<Pic>().smallPic.ifEmpty { getModel<Pic>().url }, 4) }
            }.models = pics
        }
    }

    fun showVideo(position: Int, ivSingleView: ImageView, rvPhoto: RecyclerView, layoutVideo: ItemVideoBinding) {
        ivSingleView.isVisible = false
        rvPhoto.isVisible = false
        layoutVideo.root.isVisible = true
        // Loads only the cover frame; no playback starts here.
        layoutVideo.cover.loadImage(getMoment(position)?.video?.videoFirst, 8)
    }

    fun openProfile(data: LifeMoment) {
        // The profile page is opened with the author's uid, and the detail page below with the
        // moment id as a string.
        RouteNavigator.navigateWithId("/home/userDetail", data.uid)
    }

    fun openMomentDetail(moment: LifeMoment) {
        RouteNavigator.navigateWithId("/life/detail", moment.id.toString())
    }

    /** A moment carries no VIP or verification state of its author, so these badges stay hidden. */
    fun LifeMoment.setupStatus(vipIv: View, realPortraitIv: View, tvStatus: TextView) {
        vipIv.isVisible = false
        realPortraitIv.isVisible = false
        tvStatus.isVisible = false
    }

    // The names MomentAdapter uses for the same parts.
    fun bindPraise(position: Int, tvStar: View, ivStar: View, vStar: View) = setupStar(position, tvStar, ivStar, vStar)
    fun refreshPraise(tvStar: TextView, ivStar: ImageView, data: LifeMoment) = updatePraise(tvStar, ivStar, data)
    fun bindTag(data: LifeMoment, tvTag: TextView) = setupTag(data, tvTag)
    fun bindHeartbeat(iv: ImageView, data: LifeMoment) = iv.setupHeartbeat(data)
    fun bindPictures(position: Int, iv: ImageView, rv: RecyclerView, video: ItemVideoBinding) = showPictures(position, iv, rv, video)
    fun bindVideo(position: Int, iv: ImageView, rv: RecyclerView, video: ItemVideoBinding) = showVideo(position, iv, rv, video)
    fun onUserClick(data: LifeMoment) = openProfile(data)
    fun bindStatus(data: LifeMoment, vipIv: View, realPortraitIv: View, tvStatus: TextView) = data.setupStatus(vipIv, realPortraitIv, tvStatus)
}
