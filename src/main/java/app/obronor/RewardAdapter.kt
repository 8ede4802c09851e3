/*
 * Shows at most the first two rewards as a single-choice list, with the chosen row held in
 * selectedIndex. Tapping a row moves the selection and rebinds both the old and new rows so only
 * one checkbox stays checked, and getSelectedReward reads the chosen item.
 */
package app.obronor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.base.BaseViewHolder
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.roundCorners
import com.gallarex.say.common.net.entity.RewardBean
import databinding.ItemRewardBinding
import app.common.dp

class RewardAdapter(val list: List<RewardBean>) : RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {

    /**
     * Starts at 0, so the first reward is preselected; getSelectedReward throws on an empty list.
     */
    var selectedIndex = 0

    fun getSelectedReward() = list[selectedIndex]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RewardViewHolder(ItemRewardBinding.inflate(inflater)).apply {
            binding.container.roundCorners(8.5.dp)
        }
    }

    override fun getItemCount(): Int {
        // A list of five rewards shows two rows; a list of one shows one.
        return if (list.size <= 2) list.size else 2
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val rewardBean = list[position]
        val binding = holder.binding
        binding.selectCb.isChecked = selectedIndex == position
        binding.portraitIv.loadImage(rewardBean.avatar)
        binding.nicknameTv.text = rewardBean.nickname
        binding.subTitleTv.text = rewardBean.subTitle
        binding.extInfoTv.text = rewardBean.extInfo
        binding.realPortraitTv.isVisible = rewardBean.avatarVerify()
        // Position is captured at bind time. With row 0 selected, tapping row 1 sets selectedIndex
        // to 1 and rebinds rows 1 and 0; tapping the selected row rebinds it twice.
        binding.root.setOnClickListener {
            val lastSelectedIndex = selectedIndex
            selectedIndex = position
            notifyItemChanged(position)
            notifyItemChanged(lastSelectedIndex)
        }
    }

    class RewardViewHolder(val binding: ItemRewardBinding) : BaseViewHolder(binding.root)
}
