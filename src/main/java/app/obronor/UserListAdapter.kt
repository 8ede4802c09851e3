/*
 * Lists users with their avatar, nickname and a checkbox, and keeps each user's picked state in
 * the UserBean itself. Tapping a row flips its checkbox and copies the new state into the bean,
 * and getPickedUids reads the selection back from the list.
 */
package app.obronor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.base.BaseViewHolder
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.UserBean
import databinding.ItemUserBinding

class UserListAdapter(val list: List<UserBean>
): RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {

    inner class UserViewHolder(val binding: ItemUserBinding): BaseViewHolder(binding.root){
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UserViewHolder {
        return UserViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: UserViewHolder,
        position: Int,
    ) {
        val user = list[position]
        val itemUserBinding = holder.binding
        itemUserBinding.ivAvatar.loadImage(user.avatar)
        itemUserBinding.tvNickname.text = user.nickname
        itemUserBinding.checkBox.tag = user.uid
        // The checkbox is restored from isPicked on every bind, so a recycled row does not keep
        // the check of the user it showed before.
        itemUserBinding.checkBox.isChecked = user.isPicked

        // The listener captures the user bound at this position, so a tap updates the bean that
        // the row currently shows.
        itemUserBinding.root.setOnClickListener { toggleCheck(itemUserBinding, user, it) }
    }
    override fun getItemCount(): Int = list.size

    private fun toggleCheck(binding: ItemUserBinding, user: UserBean, clickView: View) {
        binding.checkBox.isChecked = !binding.checkBox.isChecked
        user.isPicked = binding.checkBox.isChecked
    }

    fun getPickedUids(): List<String?> {
        // Returns the uids of picked users in list order.
        return list.filter { it.isPicked }.map { it.uid }
    }

}
