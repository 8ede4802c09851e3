/*
 * A display-only list with no tap handling. Each row formats its day and reward through string
 * resources and sets the row's selected state from isSign, so signed days render in the selected
 * state.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.net.entity.SignIn
import com.hefeizhigang.banai.R
import databinding.ItemSignInBinding

/** The seven days of the sign-in streak: each day's reward, marked once signed. */
class SignInAdapter(private val list: List<SignIn>) : RecyclerView.Adapter<SignInAdapter.Holder>() {

    class Holder(val binding: ItemSignInBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemSignInBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        val context = holder.binding.root.context
        holder.binding.tvDay.text = context.getString(R.string.sign_day, item.day)
        holder.binding.tvReward.text = context.getString(R.string.sign_reward, item.reward)
        // The adapter never refreshes itself, so a changed isSign shows only after its owner
        // notifies it.
        holder.binding.root.isSelected = item.isSign
    }
}
