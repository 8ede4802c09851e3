package app.obronor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.base.BaseViewHolder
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
        // Passing parent with attachToRoot false applies the root's layout params without adding
        // the view now.
        return UserViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: UserViewHolder,
        position: Int,
    ) {
        val user = list[position]
        val itemUserBinding = holder.binding
        // Holders are recycled, so the previous portrait is cleared before the new URL is set.
        itemUserBinding.e.resetPortrait()
        itemUserBinding.e.setPortraitUrl(user.avatar)
        itemUserBinding.c.text = user.nickname
        itemUserBinding.d.tag = user.uid

        itemUserBinding.root.setOnClickListener { toggleCheck(itemUserBinding, user, it) }
    }
    override fun getItemCount(): Int = list.size

    /**
     * Flips the checkbox and copies its new state into user.isPicked, which getPickedUids reads.
     */
    private fun toggleCheck(binding: ItemUserBinding, user: UserBean, clickView: View) {
        binding.d.isChecked = !binding.d.isChecked
        user.isPicked = binding.d.isChecked
    }

    /**
     * Keeps list order, and a null uid is passed through as null.
     */
    fun getPickedUids(): List<String?> {
        return list.filter { it.isPicked }.map { it.uid }
    }

}
