/*
 * Shows the user's nobility level: loadData asks the view model to fetch the data, and
 * observeViewModel passes each result to handleNobilityResponse. On success, bindNobilityInfo
 * fills the header, the progress bar, the explanation and two lists; on failure, the root layout
 * is hidden. initViews must run before any data is bound, because it sets up the two
 * RecyclerViews. One list holds the upgrade descriptions. The other is a level table whose first
 * row is a header row built locally.
 */
package com.gallarex.say.mine.ui.level

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.brivevex.BriveVexViewModel
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.NobilityAddDescBean
import com.gallarex.say.common.net.entity.NobilityInfoBean
import com.gallarex.say.common.net.entity.NobilityLevelBean
import com.hefeizhigang.banai.R
import com.gallarex.say.mine.databinding.FragmentNobilityLevelBinding
import com.gallarex.say.mine.databinding.ItemLevelUpDescBinding
import com.gallarex.say.mine.databinding.ItemLevelUpTableBinding
import java.util.ArrayList
import app.common.ResourceUtils

class NobilityLevelFragment : BaseFragment<FragmentNobilityLevelBinding>() {

    private val viewModel: BriveVexViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNobilityLevelBinding {
        return FragmentNobilityLevelBinding.inflate(inflater, container, false)
    }


    override fun initViews() {

        binding.rv.linear().setup {
            addType<NobilityAddDescBean>(R.layout.item_level_up_desc)
            onBind {
                val model = getModel<NobilityAddDescBean>()
                val binding = getBinding<ItemLevelUpDescBinding>()
                binding.ivImg.loadImage(model.img)
                binding.tvTitle.text = model.title
                binding.tvContent.text = model.content
            }
        }
        // The level table binds two kinds of row. A NobilityLevelBean with local set is the
        // header. Every other row is a level from the server.
        binding.rvPic.linear().setup {
            addType<NobilityLevelBean>(R.layout.item_level_up_table)
            onBind {
                val model = getModel<NobilityLevelBean>()
                val binding = getBinding<ItemLevelUpTableBinding>()
                // The top divider shows only in the first row, which is always the locally added
                // header row.
                binding.lineTop.isVisible = modelPosition == 0
                // The header row shows a fixed label and the title column and hides the icon.
                // Server rows show their min value and icon instead.
                if (model.local) {
                    binding.tvLevel.text = "等级"
                    binding.tvTitle1.isVisible = true
                    binding.ivImg.isVisible = false
                } else {
                    binding.tvLevel.text = model.min
                    binding.tvTitle1.isVisible = false
                    binding.ivImg.isVisible = true
                    binding.ivImg.loadImage(model.icon)
                }
            }
        }

    }


    override fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so updates stop when the fragment stops.
        viewModel.nobilityData.observe(this) { result ->
            handleNobilityResponse(result)
        }
    }

    override fun loadData() {
        viewModel.loadNobilityData()
    }

    /**
     * A success response with null data changes nothing. A failure hides all the content under
     * llRoot.
     */
    private fun handleNobilityResponse(response: ApiResponse<NobilityInfoBean>) {
        if (response.isSuccess) {
            response.data?.let { nobilityInfo ->
                // 更新UI数据
                bindNobilityInfo(nobilityInfo)
            }
        } else {
        binding.llRoot.isVisible = false
        }
    }

    private fun bindNobilityInfo(nobilityInfo: NobilityInfoBean) {
        binding.ivHead.loadImage(nobilityInfo.avatar, ResourceUtils.dp(40))
        binding.tvCurrentLevel.text = nobilityInfo.currentLevel
        binding.tvContribution.text = "我的贡献值${nobilityInfo.currentNum}"
        // When diffNum is zero or below, the next-level title and value are hidden. Nothing in
        // this file shows them again.
        if (nobilityInfo.diffNum > 0) {
            binding.tvNextLevelExp.text = nobilityInfo.diffNum.toString()
        } else {
            binding.tvNextLevelTitle.isVisible = false
            binding.tvNextLevelExp.isVisible = false
        }
        // Percent is treated as a fraction and scaled for the bar. For example, 0.35 gives 35, and
        // 0.999 gives 99 because toInt truncates.
        binding.progressBar.progress = ((nobilityInfo.percent.toFloat() * 100).toInt())

        binding.tvExplain.text = nobilityInfo.nobilityExplain
        binding.llExplain.isVisible =nobilityInfo.nobilityExplain.isNotEmpty()
        binding.llUp.isVisible = nobilityInfo.increaseLevelDesc.isNotEmpty()
        binding.rv.models = nobilityInfo.increaseLevelDesc
        binding.llShow.isVisible = nobilityInfo.nobilityLevel.isNotEmpty()
        // The header row is always added first. If there are no server levels, the list still
        // holds the header, but llShow is hidden.
        val list =ArrayList<NobilityLevelBean>()
        list.add(NobilityLevelBean().apply { local = true })
        list.addAll(nobilityInfo.nobilityLevel)
        binding.rvPic.models = list
    }
}
