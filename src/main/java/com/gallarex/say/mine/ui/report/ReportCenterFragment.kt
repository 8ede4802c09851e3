/*
 * Shows a paged list of report records in one of two modes picked by the "type" argument: 0 lists
 * reports the user filed, 1 lists reports made against the user. Reload and load-more go through
 * the view model, and the bound page result redraws the list from the view model's shared
 * reportList, switching between list and empty text. Each row turns its raw state code into a
 * label and a local category, and that category decides whether the action button appears and what
 * it does: cancel the report, or open a private chat. An event from elsewhere marks a cancelled
 * report as revoked in place.
 */
package com.gallarex.say.mine.ui.report

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import report.ReportCenterViewModel
import app.common.dp
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.extension.loadRounded
import com.gallarex.say.common.net.entity.ReportCenterBean
import com.gallarex.say.common.net.entity.ReportCenterPic
import com.gallarex.say.common.net.entity.UserDetailBanner
import com.gallarex.say.common.view.UserHeadVideoDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import app.user.ImNotifier
import app.route.RouteNavigator
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import res.AppResources
import xk.FragmentReportCenterBinding
import xk.ItemReportCenterBinding
import xk.ItemReportPicBinding

class ReportCenterFragment : BaseFragment<FragmentReportCenterBinding>() {
    private val viewModel by viewModels<ReportCenterViewModel>()

    /**
     * Falls back to 0 when no arguments are set, so a fragment built without newInstance acts as
     * the filed-reports list.
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("type") ?: 0
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): ReportCenterFragment {
            val fragment = ReportCenterFragment()
            fragment.arguments = bundleOf("type" to type)
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReportCenterBinding {
        return FragmentReportCenterBinding.inflate(inflater, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupListeners() {
        // A report cancelled elsewhere is shown as revoked here
        LiveEventBus.get<Long>("CANCEL_REPORT_SELF").observe(this) { reportId ->
            var index = 0
            // Gives the matching row state 5, which onBind shows as revoked, and keeps its
            // position so only that row is redrawn; a null id matches no row, and index then stays
            // 0.
            viewModel.reportList.forEachIndexed { i, it ->
                if (reportId != null && it.id == reportId) {
                    it.state = 5
                    index = i
                }
            }

            binding.refreshLayout.rv.adapter?.notifyItemChanged(index)
            viewModel.loadRedPoint()
        }

        binding.refreshLayout.setOnReload { loadPage(true) }
        binding.refreshLayout.setOnLoadMore { loadPage(false) }
        // On each page result the whole reportList is set as the models, so rows added by
        // load-more show up without a separate append.
        binding.refreshLayout.bindPage(this, viewModel.pageResult, viewModel.reportList) {
            binding.refreshLayout.rv.models = viewModel.reportList
            binding.refreshLayout.binding.refreshLayout.visibility = if (viewModel.reportList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.refreshLayout.binding.emptyTv.visibility = if (viewModel.reportList.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * isReset true asks for the first page and false for the next one; a type other than 0 or 1
     * loads nothing.
     */
    fun loadPage(isReset: Boolean) {
        when (type) {
            0 -> viewModel.loadMyReportList(isReset)
            1 -> viewModel.loadReportMeList(isReset)
        }
    }

    override fun onReloadPage() {
        loadPage(true)
    }

    override fun setupRecyclerView() {
        binding.refreshLayout.rv.linear().setup {
            addType<ReportCenterBean>(AppResources.layout.item_report_center)
            onBind {
                val bean = getModel<ReportCenterBean>()
                val binding = getBinding<ItemReportCenterBinding>()
                val position = modelPosition

                binding.time.text = bean.time
                binding.targetNickname.text = bean.targetNickname
                binding.reason.text = bean.reason
                binding.content.text = bean.content

                // Maps the server state to a label and a local category, e.g. state 7 gives
                // category 2 (processed) and an unknown state gives an empty label with category
                // 0; only category 1 (state 0) shows the button.
                val (state, localType) = when (bean.state) {
                    0 -> "处理中" to 1
                    1, 2, 3, 6, 7, 8, 9 -> "已处理" to 2
                    4 -> "已驳回" to 3
                    5 -> "已撤销" to 4
                    else -> "" to 0
                }
                // Stored on the bean so the btn_report click handler can check the category
                // without mapping the state again.
                bean.localType = localType
                binding.stateTv.text = state

                when (type) {
                    0 -> {
                        when (localType) {
                            1 -> {
                                binding.btnReport.text = "撤销举报"
                                binding.btnReport.visibility = View.VISIBLE
                            }
                            else -> {
                                binding.btnReport.visibility = View.GONE
                            }
                        }
                    }
                    else -> {
                        when (localType) {
                            1 -> {
                                binding.btnReport.text = "立即沟通"
                                binding.btnReport.visibility = View.VISIBLE
                                // The tag appears only on the first row, and only when that row
                                // has a non-empty tip.
                                binding.viewTag.visibility = if (bean.tip.isNotEmpty() && position == 0) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }
                            else -> {
                                binding.viewTag.visibility = View.GONE
                                binding.btnReport.visibility = View.GONE
                            }
                        }
                    }
                }

                // The three-column photo grid is set up again on each bind, so its click handler
                // uses the bean from the latest bind of this row.
                binding.rvPhotos.grid(3).setup {
                    addType<ReportCenterPic>(AppResources.layout.item_report_pic)

                    onBind {
                        val pic = getModel<ReportCenterPic>()
                        val binding = getBinding<ItemReportPicBinding>()

                        binding.photoIv.loadRounded(pic.small, 8.dp)
                    }

                    onClick(AppResources.id.photo_iv) {
                        val position = modelPosition
                        val binding = getBinding<ItemReportPicBinding>()

                        val imageViewList = mutableListOf<UserDetailBanner>()
                        // Builds the large-image list from every picture, so the dialog can page
                        // through all of them and open at the tapped one.
                        bean.pic.forEach {
                            imageViewList.add(UserDetailBanner(null, it.big))
                        }

                        UserHeadVideoDialog.show(context, imageViewList, binding.photoIv, position)
                    }
                }.models = bean.pic

                binding.rvPhotos.visibility = if (bean.pic.isEmpty()) View.GONE else View.VISIBLE
            }

            onClick(AppResources.id.btn_report) {
                val bean = getModel<ReportCenterBean>()

                // Cancelling applies only to the user's own pending reports; any other visible
                // button, which in practice is a pending report in mode 1, opens a chat with the
                // target.
                if (type == 0 && bean.localType == 1) {
                    viewModel.cancelReport(bean.id)
                } else {
                    ImNotifier.sendP2PMessage(bean.targetUid, "", bean.targetNickname)
                }
            }

            onClick(AppResources.id.report_item) {
                // Only rows in the filed-reports list open the detail page, passing the report id.
                if (type == 0) {
                    val model = getModel<ReportCenterBean>()
                    RouteNavigator.navigate("/mine/reportDetail", model.id)
                }
            }
        }
    }
}
