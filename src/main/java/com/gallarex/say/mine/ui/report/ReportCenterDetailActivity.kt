/*
 * Shows the detail of one report, keyed by a Long id read from the launching intent. initData asks
 * ReportCenterViewModel for the detail. The detailResult observer maps the report's numeric state
 * to an image, a label, explanatory text and a local type, then fills the item views and the photo
 * grid. The local type decides whether the single action button appears, and whether it revokes
 * the report through the view model or opens the evidence form. A revoke emits on canceledId,
 * which triggers the same reload, so the screen redraws with the new state.
 */
package com.gallarex.say.mine.ui.report

import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setHighlightText
import com.gallarex.say.common.net.entity.ReportCenterBean
import com.gallarex.say.common.net.entity.ReportCenterPic
import com.gallarex.say.common.net.entity.UserDetailBanner
import com.gallarex.say.common.view.UserHeadVideoDialog
import com.hefeizhigang.banai.R
import com.gallarex.say.mine.databinding.ActivityReportCenterDetailBinding
import xk.ItemReportPicBinding
import app.route.RouteNavigator
import app.common.dp
import click.setOnClick
import report.ReportCenterViewModel

@Route(path = "/mine/reportDetail")
class ReportCenterDetailActivity : BaseActivity<ActivityReportCenterDetailBinding>() {
    /**
     * Falls back to 0 when the extra is absent, and that 0 is still passed to loadReportDetail.
     */
    private val reportId: Long by lazy(LazyThreadSafetyMode.NONE) {
        intent.getLongExtra("INFO_KEY", 0L)
    }
    private val viewModel: ReportCenterViewModel by viewModels()

    override fun initView() = Unit

    override fun initData() {
        viewModel.loadReportDetail(reportId)
    }

    override fun observeViewModel() {
        // Any emission reloads this screen's own reportId, whatever value was emitted.
        viewModel.canceledId.observe(this) {
            viewModel.loadReportDetail(reportId)
        }
        viewModel.detailResult.observe(this) { response ->
            if (!response.isSuccess() || response.data == null) {
                onBackPressed()
                return@observe
            }
            val tempData = response.data

            binding.emptyTv.isVisible = false

            // These defaults survive when the state matches no branch: the default image, an empty
            // label and empty text.
            var stateImgs = R.drawable.ic_report_state_default
            var stateTxt = ""
            var desc = ""
            // A revoked report (state 5) keeps this initial type
            var localType = TYPE_CANCEL

            // For example, state 7 falls in the handled group and gets the handled image and
            // TYPE_PRO, so no action button appears. State 4 sets no image, so the default icon
            // stays.
            when (tempData?.state) {
                0 -> {
                    desc = "您的举报正在核实处理中，请耐心等待，感谢您的支持。"
                    stateTxt = "处理中"
                    stateImgs = R.drawable.ic_report_state_processing
                    localType = TYPE_DOING
                }
                1, 2, 3, 6, 7, 8, 9 -> {
                    desc = "您的举报平台已经根据相关规则进行处理，如有疑问可以联系客服咨询，感谢您的支持"
                    stateTxt = "已处理"
                    stateImgs = R.drawable.ic_report_state_handled
                    localType = TYPE_PRO
                }
                4 -> {
                    desc =
                        "您提供的信息不能证明对方存在违规，暂不能进行违规认定，您可以点击下方的补充举报证据按钮，填写更多的举报内容并再次提交举报。"
                    stateTxt = "已驳回"
                    localType = TYPE_REJECT
                }
                5 -> {
                    desc = "您已撤销举报，感谢您的支持"
                    stateTxt = "已撤销"
                    stateImgs = R.drawable.ic_report_state_revoked
                }
                else -> {
                    localType = TYPE_NONE
                }
            }
            // Writes the computed type onto the response's bean.
            tempData?.localType = localType
            binding.ivStateImage.setImageResource(stateImgs)
            binding.tvStateText.text = stateTxt

            // The last argument is the phrase to color. It only appears in the rejection text,
            // where it matches the reject button's label.
            binding.tvContent.setHighlightText(
                desc,
                BaseApplication.instance.getColor(R.color.report_highlight),
                "补充举报证据"
            )
            binding.also {
                if (tempData != null) {
                    it.itemBinding.time.text = tempData.time
                    it.itemBinding.targetNickname.text = tempData.targetNickname
                    it.itemBinding.reason.text = tempData.reason
                    it.itemBinding.content.text = tempData.content
                    it.itemBinding.viewTag.isVisible = false
                    it.itemBinding.btnReport.isVisible = false
                    // Sets up the three-column grid again on every detail result. Assigning models
                    // replaces the photo list, so a reload after a revoke does not append to it.
                    it.itemBinding.rvPhotos.grid(3).setup {
                        addType<ReportCenterPic>(R.layout.item_report_pic)
                        onBind {
                            val pic: ReportCenterPic = getModel()
                            val binding: ItemReportPicBinding = getBinding()
                            binding.photoIv.loadImage(pic.small, 8.dp)
                        }
                        // The viewer gets every photo's large URL in list order plus the tapped
                        // index, so it opens on the tapped photo. The tapped thumbnail view is
                        // passed along as well.
                        onClick(R.id.photo_iv) {
                            val position = modelPosition
                            val binding: ItemReportPicBinding = getBinding()

                            UserHeadVideoDialog.show(
                                context, mutableListOf<UserDetailBanner>().also { result ->
                                    repeat(tempData.pic.size) {
                                        result.add(
                                            UserDetailBanner(
                                                null, tempData.pic[it].big
                                            )
                                        )
                                    }
                                },
                                binding.photoIv, position
                            )
                        }
                    }.models = tempData.pic
                    it.itemBinding.rvPhotos.isVisible = tempData.pic.isNotEmpty()

                    // Only in-progress and rejected reports show the button. For other types, no
                    // text or listener is set here.
                    it.btnAction.isVisible = localType == TYPE_DOING || localType == TYPE_REJECT

                    when (localType) {
                        TYPE_DOING -> {
                            it.btnAction.text = "撤销举报"
                            // Inside this listener, it is the clicked View, not the binding.
                            it.btnAction.setOnClick {
                                cancelReport(it)
                            }
                        }
                        TYPE_REJECT -> {
                            it.btnAction.text = "补充举报证据"
                            it.btnAction.setOnClick {
                                openReportEvidence(tempData, it)
                            }
                        }
                    }
                }
            }

        }
    }

    override fun createBinding(): ActivityReportCenterDetailBinding {
        return ActivityReportCenterDetailBinding.inflate(layoutInflater)
    }

    /**
     * The view argument is not used. The screen refreshes through the canceledId observer, not
     * here.
     */
    private fun cancelReport(view: View) {
        viewModel.cancelReport(reportId)
    }

    /**
     * Opens the report form prefilled with this report's target uid, its id as a string, its
     * reason and its content.
     */
    private fun openReportEvidence(model: ReportCenterBean, view: View) {
        RouteNavigator.to("/common/report") {
            withString("INFO_KEY", model.targetUid)
            withString("originId", model.id.toString())
            withString("reason", model.reason)
            withString("content", model.content)
        }
    }

    /**
     * These are the local types assigned by the state mapping. Only TYPE_DOING and TYPE_REJECT
     * affect the action button.
     */
    companion object {
        private const val TYPE_NONE = 0
        private const val TYPE_DOING = 1
        private const val TYPE_PRO = 2
        private const val TYPE_REJECT = 3
        private const val TYPE_CANCEL = 4
    }
}
