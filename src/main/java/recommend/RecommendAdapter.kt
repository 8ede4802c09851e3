/*
 * Binds a fixed list of recommended users into relation-user rows: the avatar, the nickname, an
 * age text and the recommend title in the sign slot. Every bind sets the follow button to visible
 * and enabled with its follow text, so a recycled row never keeps another state.
 */
package recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.dp
import app.route.RouteNavigator
import app.user.FollowManager
import click.setOnClick
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.RecommendUserBean
import com.hefeizhigang.banai.R
import databinding.ItemRelationUserBinding

/** Users offered to follow when a relation list is empty: a tap opens the user, the button follows. */
class RecommendAdapter(private val users: List<RecommendUserBean>) : RecyclerView.Adapter<RecommendAdapter.Holder>() {

    class Holder(val binding: ItemRelationUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRelationUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = users.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        val b = holder.binding
        b.ivAvatar.loadImage(user.avatar, 24.dp)
        b.tvNickname.text = user.nickname
        // The age is formatted into relation_age.
        b.tvInfo.text = b.root.context.getString(R.string.relation_age, user.age)
        b.tvSign.text = user.recommendTitle
        b.btnFollow.isVisible = true
        b.btnFollow.isEnabled = true
        b.btnFollow.setText(R.string.user_detail_follow)
        // A tap on the button follows the user through FollowManager with true.
        b.btnFollow.setOnClick(false) { FollowManager.getInstance().follow(user.userId, true) }
        // A tap anywhere else on the row opens the user detail route with the user's id.
        b.root.setOnClick(false) { RouteNavigator.navigate("/home/userDetail", user.userId) }
    }
}
