/*
 * Shows a paged list of charm records, each with a title, a date and a signed amount. The first
 * load and pull-to-refresh call loadCharmRecords(true), and load-more calls it with false. The
 * refresh layout's bindPageData watches charmRecordData and charmRecords. Its callback then hands
 * the view model's charmRecords list to the RecyclerView, where onBind fills each row.
 */
package com.gallarex.say.mine.ui.level

import android.graphics.Color
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import click.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.CharmDetailBean
import app.common.DisplayUtil
import databinding.ActivityCharmLevelRecordListBinding
import databinding.ItemCharmLevelDetailBinding
import res.AppResources
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.brivevex.BriveVexViewModel

@Route(path = "/mine/charmLevelRecord")
class CharmLevelRecordListActivity : BaseActivity<ActivityCharmLevelRecordListBinding>() {

    private val viewModel by viewModels<BriveVexViewModel>()

    override fun createBinding() = ActivityCharmLevelRecordListBinding.inflate(layoutInflater)

    override fun initView() {
        // Top padding equal to the status bar height keeps the title bar's content clear of the
        // status bar.
        binding.titleBar.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0)
        binding.titleBar.ivBackBar?.setOnClick { onBackPressed() }

        binding.refreshLayout.rv.linear(RecyclerView.VERTICAL).setup {
            addType<CharmDetailBean>(AppResources.Layout.item_charm_level_detail)
            onBind {
                val model = getModel<CharmDetailBean>()
                val binding = getBinding<ItemCharmLevelDetailBinding>()
                binding.tvTitle.text = model.title
                binding.tvDate.text = model.date
                // Positive changes are highlighted
                if (model.num > 0.0) {
                    binding.tvNum.setTextColor(Color.parseColor("#FF8C19"))
                } else {
                    // Each branch sets a colour because row views are recycled, so a reused view
                    // must not keep the orange from an earlier row; for example 5.0 turns orange,
                    // while 0.0 and -3.0 turn grey.
                    binding.tvNum.setTextColor(Color.parseColor("#333333"))
                }
                // A Double's toString always shows a decimal part, so 5 is shown as "5.0".
                binding.tvNum.text = model.num.toString()
            }
        }

        binding.refreshLayout.setOnReload {
            // True is the same argument loadData uses for the first load, so a reload asks for the
            // list from its start.
            viewModel.loadCharmRecords(true)
        }
        binding.refreshLayout.setOnLoadMore {
            viewModel.loadCharmRecords(false)
        }
    }

    override fun loadData() {
        viewModel.loadCharmRecords(true)
    }

    override fun observeData() {
        // The callback's pageData argument is not used; rows are always read from
        // viewModel.charmRecords.
        binding.refreshLayout.bindPageData(this, viewModel.charmRecordData, viewModel.charmRecords) { pageData ->
            binding.refreshLayout.rv.models = viewModel.charmRecords
            // An empty list hides the inner refresh layout, so zero records leave no list visible.
            binding.refreshLayout.binding.refreshLayout.isVisible = viewModel.charmRecords.isNotEmpty()
        }
    }

    override fun setupImmersionBar() {
        // This screen uses dark status-bar text, while the price list uses light text.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0f)
            .init()
    }
}
