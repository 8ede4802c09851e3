package life.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.net.entity.LifeMoment

/** The feed list's base (rows that may hold a moment, getMoment): BaseAdapter under the names LifeFeedAdapter uses. */
abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T>(list: List<T>) : BaseAdapter<VH, T>(list) {

    val mDataList: MutableList<T> get() = items

    abstract override fun getMoment(position: Int): LifeMoment?

    @JvmName("itemClick")
    fun getOnItemClick(): ((Int) -> Unit)? = onItemClick

    fun bindPraise(tvStar: TextView, ivStar: ImageView, moment: LifeMoment) = updatePraise(tvStar, ivStar, moment)
    fun bindHeart(iv: ImageView, moment: LifeMoment) = iv.setupHeartbeat(moment)
    fun bindStarViews(position: Int, views: Array<out View>) = setupStar(position, *views)
    fun bindSingleImage(position: Int, iv: ImageView, rv: RecyclerView, video: databinding.ItemVideoBinding) = showPictures(position, iv, rv, video)
    fun bindVipStatus(moment: LifeMoment, vipIv: View, realPortraitIv: View, tvStatus: TextView) = moment.setupStatus(vipIv, realPortraitIv, tvStatus)
}
