/*
 * Builds the user's charm level page: loadData asks the view model for charm info, observeData
 * listens to charmInfoData, and bindCharmInfo fills the header, progress bar and two lists from
 * each successful response. initView configures both recycler view adapters, which bindCharmInfo
 * later feeds only by assigning models. A failed response hides the whole root layout. The level
 * table shows a header row that is added in front of the levels in the response.
 */
package com.gallarex.say.mine.ui.level

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import click.setOnClick
import app.common.dp2px
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.CharmInfoBean
import com.gallarex.say.common.net.entity.CharmLevelInfoBean
import com.gallarex.say.common.net.entity.NobilityAddDescBean
import app.route.RouteNavigator
import app.brivevex.BriveVexViewModel
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hefeizhigang.banai.R
import xk.CharmLevelBinding
import xk.ItemCharmLevelTableBinding
import com.gallarex.say.mine.databinding.ItemLevelUpDescBinding

class CharmLevelFragment : BaseFragment<CharmLevelBinding>() {

    val viewModel: BriveVexViewModel by viewModels()

    override fun initView() {
        binding.llCharmWhat.setOnClick { RouteNavigator.navigate("/mine/charmPriceList") }
        binding.rv.linear().setup {
            addType<NobilityAddDescBean>(R.layout.item_level_up_desc)
            onBind {
                val bean = getModel<NobilityAddDescBean>()
                val itemBinding = getBinding<ItemLevelUpDescBinding>()
                itemBinding.ivImg.loadImage(bean.img)
                itemBinding.tvTitle.text = bean.title
                itemBinding.tvContent.text = bean.content
            }
        }
        binding.rvPic.linear().setup {
            // Every row, header included, uses this one layout, so each branch below must set
            // every view's visibility.
            addType<CharmLevelInfoBean>(R.layout.item_table)
            onBind {
                val bean = getModel<CharmLevelInfoBean>()
                val itemBinding = getBinding<ItemCharmLevelTableBinding>()
                // Only the first row draws the top border line
                itemBinding.lineTop.isVisible = modelPosition == 0
                // local is true only for the header row made in bindCharmInfo; it shows fixed
                // label strings and hides the level icon.
                if (bean.local) {
                    itemBinding.tvLevel.text = "等级"
                    itemBinding.tvTitle1.isVisible = true
                    itemBinding.ivImg.isVisible = false
                    itemBinding.tvVal.text = "需要魅力值"
                } else {
                    itemBinding.tvLevel.text = bean.level
                    itemBinding.tvTitle1.isVisible = false
                    itemBinding.tvVal.text = bean.`val`
                    itemBinding.ivImg.isVisible = true
                    itemBinding.ivImg.loadImage(bean.icon)
                }
            }
        }
    }

    override fun loadData() {
        viewModel.loadCharmInfo()
    }

    override fun observeData() {
        viewModel.charmInfoData.observe(this) { response ->
            if (response.isSuccess) {
                // A success with null data leaves the screen as it was.
                response.data?.let { bindCharmInfo(it) }
            } else {
                binding.llRoot.isVisible = false
            }
        }
    }

    fun bindCharmInfo(data: CharmInfoBean) {
        binding.ivHead.loadImage(data.avatar, dp2px(40))
        binding.tvCurrentLevel.text = data.currentLevel
        binding.tvCharmValue.text = "我的魅力值${data.currentCharm}"
        // A positive diffCharm is shown as text; zero or below hides both the next-level title and
        // value.
        if (data.diffCharm>0){
            binding.tvNextLevelExp.text = data.diffCharm.toString()
        }else{
            binding.tvNextLevelTitle.isVisible = false
            binding.tvNextLevelExp.isVisible = false
        }
        // percent is read as a fraction, e.g. 0.456 becomes 45.6 and toInt truncates it to 45.
        binding.progressBar.progress = (data.percent * 100).toInt()

        binding.llCharmWhat.isVisible = data.charmExplain.isNotEmpty()
        binding.tvCharmExplain.text = data.charmExplain
        // The sections are hidden when empty, but models below are still assigned.
        binding.llUp.isVisible = data.increaseLevelDesc.isNotEmpty()

        binding.rv.models = data.increaseLevelDesc

        binding.llShow.isVisible = data.allLevelInfo.isNotEmpty()
        // The list always starts with the header, so it has at least one row even when
        // allLevelInfo is empty and llShow is hidden.
        val list = mutableListOf<CharmLevelInfoBean>()

        // Header row of the level table
        list.add(CharmLevelInfoBean().apply {
            local = true
        })

        list.addAll(data.allLevelInfo)

        // The header sits at position 0, which is the only row that draws lineTop.
        binding.rvPic.models = list
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CharmLevelBinding {
        return CharmLevelBinding.inflate(inflater, container, false)
    }
}
