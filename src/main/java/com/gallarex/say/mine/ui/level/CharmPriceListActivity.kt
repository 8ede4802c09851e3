/*
 * Shows a table of message, voice and video prices per level, loaded once through loadPriceList.
 * When priceListData succeeds, the observer builds a new list and places a locally made header
 * bean in front of the server rows. onBind uses the bean's local flag to decide what a row shows.
 * The header row gets fixed column titles and units. Each data row gets its level and three
 * prices, with the unit lines left empty. A failed result hides the scroll container.
 */
package com.gallarex.say.mine.ui.level

import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.CharmPriceBean
import app.common.DisplayUtil
import databinding.ActivityCharmPriceListBinding
import databinding.ItemCharmPriceTableBinding
import res.AppResources
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.brivevex.BriveVexViewModel

@Route(path = "/mine/charmPriceList")
class CharmPriceListActivity : BaseActivity<ActivityCharmPriceListBinding>() {

    private val viewModel by viewModels<BriveVexViewModel>()

    override fun createBinding() = ActivityCharmPriceListBinding.inflate(layoutInflater)

    override fun initView() {
        // Padding the top row by the status bar height pushes the table's heading below the status
        // bar.
        binding.row.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0)
        binding.rvPic.linear().setup {
            addType<CharmPriceBean>(AppResources.Layout.item_charm_price_table)
            onBind {
                val model = getModel<CharmPriceBean>()
                val binding = getBinding<ItemCharmPriceTableBinding>()
                // Only the first row draws the top border
                binding.lineTop.isVisible = modelPosition == 0
                // The local flag is set only on the header bean made in observeData, so every
                // server row takes the else branch.
                if (model.local) {
                    // Header row with the column titles
                    binding.level.text = "等级"
                    binding.msgPriceCell.setFirstLineText("文字价格")
                    binding.audioPriceCell.setFirstLineText("语音价格")
                    binding.videoPriceCell.setFirstLineText("视频价格")

                    // The second line gives each column's unit: diamonds per message for text,
                    // diamonds per minute for voice and video.
                    binding.msgPriceCell.setSecondLineText("钻石/条")
                    binding.audioPriceCell.setSecondLineText("钻石/分钟")
                    binding.videoPriceCell.setSecondLineText("钻石/分钟")
                } else {
                    binding.level.text = model.level.toString()

                    binding.msgPriceCell.setFirstLineText(model.msgPrice)
                    binding.audioPriceCell.setFirstLineText(model.audioPrice)
                    binding.videoPriceCell.setFirstLineText(model.videoPrice)

                    // The unit lines are cleared because a recycled view may have shown the
                    // header's units, which would otherwise stay under a price.
                    binding.msgPriceCell.setSecondLineText("")
                    binding.audioPriceCell.setSecondLineText("")
                    binding.videoPriceCell.setSecondLineText("")
                }
            }
        }
    }

    override fun loadData() {
        viewModel.loadPriceList()
    }

    override fun observeData() {
        viewModel.priceListData.observe(this) {
            if (it.isSuccess) {
                // A new list is built for each result, so the header appears exactly once. For
                // example, 5 server entries give 6 rows, and the header at position 0 is also the
                // only row with a top border.
                val models = ArrayList<CharmPriceBean>()
                // Local entry rendered as the header row
                val header = CharmPriceBean()
                header.local = true
                models.add(header)
                // Null data leaves only the header row, which still shows the column titles.
                it.data?.let { list -> models.addAll(list) }
                binding.rvPic.models = models
            } else {
                // Failure hides the whole scroll container but does not clear any rows already
                // set.
                binding.scroll.isVisible = false
            }
        }
    }

    override fun setupImmersionBar() {
        // False gives light status-bar text, unlike the record list's dark text.
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.0f)
            .init()
    }
}
