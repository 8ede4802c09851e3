/*
 * Binds a fixed list of praise records into rows. Each row shows the liker's avatar and frame,
 * nickname, time, age, the liked post's content and, when present, its first picture. Clicking the
 * row opens the liked feed's detail screen, and clicking the avatar may open the liker's profile.
 * The list is set at construction and its size is the item count.
 */
package life.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hefeizhigang.banai.R
import app.route.RouteNavigator
import com.bumptech.glide.request.RequestOptions
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setNickname
import com.gallarex.say.common.net.entity.PraiseLog
import databinding.ItemPraiseBinding
import app.common.ResourceUtils

//点赞记录列表的Adapter
class PraiseListAdapter(val items: List<PraiseLog>) :
    RecyclerView.Adapter<PraiseListAdapter.PraiseViewHolder>() {

    /**
     * Applies a rounded placeholder drawable to the Glide options used for the post thumbnail.
     */
    private object PicPlaceholder : (RequestOptions) -> RequestOptions {
        override fun invoke(it: RequestOptions): RequestOptions = it.placeholder(R.drawable.shape_f1f1f1_4)
    }

    override fun onBindViewHolder(holder: PraiseViewHolder, position: Int) {
        // Reads the item at the holder's binding position rather than at the position argument.
        val item = items[holder.bindingAdapterPosition]
        holder.binding.run {
            ivAvatar.setAvatar(
                item.avatar,
                item.decoration?.avatarFrame
            )
            tvName.setNickname(
                item.nickname,
                item.decoration?.colorNickname
            )
            tvTime.text = item.time
            // A null or blank picture URL hides the thumbnail; otherwise it is shown and loaded
            // with a 4 dp corner size.
            if (item.feedFirstPic.isNullOrBlank()) {
                ivPic.visibility = View.GONE
            } else {
                ivPic.visibility = View.VISIBLE
                ivPic.loadImage(
                    item.feedFirstPic,
                    ResourceUtils.dp2px(4),
                    options = { PicPlaceholder(this) }
                )
            }
            // Sex 1 switches the age badge to its selected state.
            tvAge.isSelected = item.sex == 1
            tvAge.text = item.age.toString()
            ivAvatar.setOnClickListener {
                val userInfo = app.user.UserManager.instance.userInfo

                // If no user info is loaded, isSameSex is false and the profile opens. If the
                // current user's sex equals the liker's, the click does nothing.
                val isSameSex = (userInfo != null) && (item.sex == userInfo.sex)
                if(!isSameSex)
                    RouteNavigator.navigateWithId("/home/userDetail", item.uid)
            }

            root.setOnClickListener {
                RouteNavigator.navigateWithId("/life/detail", item.feedId)
            }
            tvContent.setText(item.content)
            ivVideo.isVisible = item.isVideo == 1
            // The VIP icon shows only when isVip is true and sex is 1.
            ivVip.isVisible = item.isVip && item.sex == 1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PraiseViewHolder {
        return PraiseViewHolder(
            ItemPraiseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = items.size
    class PraiseViewHolder(val binding: ItemPraiseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
