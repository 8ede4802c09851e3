/*
 * Binds one relation row per user from a list that the adapter reads but never changes. Each row
 * shows the avatar, nickname, age line and signature, plus one button. The list type and the
 * user's isFollowed flag decide the button's label, whether it is enabled and whether it shows. A
 * tap on the row goes to onItemClick. A tap on the button reaches onFollowClick only on a row that
 * can follow back, so the follow request and any refresh of the list are left to the host.
 */
package friends

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.dp
import click.setOnClick
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.FriendsFollowFansBean
import com.hefeizhigang.banai.R
import databinding.ItemRelationUserBinding

/**
 * The rows of a friends (type 0), follow (1) or fans (2) list. A fan not yet followed back gets a
 * follow-back button; the others show the relation.
 */
class FriendsAdapter(
    private val context: Context,
    private val type: Int,
    private val users: List<FriendsFollowFansBean>,
    private val onItemClick: (FriendsFollowFansBean) -> Unit,
    private val onFollowClick: (FriendsFollowFansBean) -> Unit,
) : RecyclerView.Adapter<FriendsAdapter.Holder>() {

    /**
     * Holds only the row binding, so every view is set again on each bind.
     */
    class Holder(val binding: ItemRelationUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRelationUserBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = users.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        val b = holder.binding
        b.ivAvatar.loadImage(user.avatar, 24.dp)
        b.tvNickname.text = user.nickname
        b.tvInfo.text = context.getString(R.string.relation_age, user.age)
        b.tvSign.text = user.sign
        // True only in the fans list (type 2) with isFollowed 0. Every other row gets a disabled
        // button that just shows a label.
        val canFollowBack = type == 2 && user.isFollowed == 0
        b.btnFollow.isEnabled = canFollowBack
        // For example, type 2 with isFollowed 0 gives follow back, and type 1 with isFollowed 1
        // gives unfollow. Everything else, such as any friends row or a fan already followed,
        // gives mutual.
        b.btnFollow.setText(
            when {
                canFollowBack -> R.string.relation_follow_back
                type == 1 && user.isFollowed == 1 -> R.string.user_detail_unfollow
                else -> R.string.relation_mutual
            }
        )
        // Hidden only in the follow list when isFollowed is not 1. Friends and fans rows always
        // show the button.
        b.btnFollow.isVisible = type != 1 || user.isFollowed == 1
        // Replaced on every bind, so a recycled holder never calls back for the user it showed
        // before. The guard repeats the enabled check.
        b.btnFollow.setOnClick(false) { if (canFollowBack) onFollowClick(user) }
        b.root.setOnClick(false) { onItemClick(user) }
    }
}
