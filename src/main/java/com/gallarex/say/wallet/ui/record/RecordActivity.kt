/*
 * Shows a paged list of the wallet's AssetLog records. RecordViewModel loads pages. bindPage
 * delivers each page into records, the list the adapter reads. viewModel.lastId marks the position
 * for the next load, and 0 means the first page. Tapping a record opens its detail web page by id.
 */
package com.gallarex.say.wallet.ui.record

import androidx.activity.viewModels
import app.config.H5Urls
import app.user.NavigationHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseListActivity
import com.gallarex.say.common.net.entity.AssetLog
import com.hefeizhigang.banai.R
import databinding.ItemAssetLogBinding

/**
 * 账单记录: the asset records of the wallet (title-bar right text of the wallet page); a record opens
 * its detail page.
 */
@Route(path = "/wallet/record")
class RecordActivity : BaseListActivity() {

    private val viewModel: RecordViewModel by viewModels()
    /**
     * The one list shared by the adapter and the page callback; it is changed in place and never
     * replaced.
     */
    private val records = mutableListOf<AssetLog>()

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.wallet_record))
        binding.listLayout.rv.linear().setup {
            addType<AssetLog>(R.layout.item_asset_log)
            onBind {
                val log = getModel<AssetLog>()
                getBinding<ItemAssetLogBinding>().apply {
                    tvTitle.text = log.title
                    tvTime.text = log.time
                    // A diamond value of 0 shows no diamond text.
                    tvDiamond.text = if (log.diamond != 0L) getString(R.string.record_diamond, log.diamond) else ""
                    // The amount is hidden when it is null or parses to zero; "0.00" is hidden,
                    // while a string that does not parse gives null, which is not 0.0, so it is
                    // still shown.
                    tvAmount.text = if (log.amount != null && log.amount.toDoubleOrNull() != 0.0) getString(R.string.record_amount, log.amount) else ""
                }
            }
            onClick(R.id.item_asset_log) {
                NavigationHelper.openWebPage(H5Urls.getRecordDetailUrl(getModel<AssetLog>().id))
            }
        }.models = records
        binding.listLayout.setOnReload { viewModel.refresh() }
        binding.listLayout.setOnLoadMore { viewModel.loadMore() }
    }

    override fun observeViewModel() {
        binding.listLayout.bindPage(this, viewModel.page, records) { page ->
            if (viewModel.lastId == 0) records.clear()
            records.addAll(page.list)
            // A null lastId is stored as 0, the same value that marks a first page.
            viewModel.lastId = page.lastId ?: 0
            // The whole list is redrawn because records was changed in place, which the adapter
            // cannot detect by itself.
            binding.listLayout.rv.adapter?.notifyDataSetChanged()
            binding.listLayout.checkEmpty(binding.listLayout.rv.adapter)
        }
    }

    override fun loadData() {
        // The first load is a refresh, the same call the list's reload action makes.
        viewModel.refresh()
    }
}
