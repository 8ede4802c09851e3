package com.gallarex.say.mine.ui.report

import android.view.View
import androidx.activity.viewModels
import report.ReportCenterViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.bindMagicIndicator
import com.gallarex.say.common.net.entity.BannerBean
import com.youth.banner.indicator.CircleIndicator
import app.user.UserInfoViewModel
import adapter.BannerAdapter
import xk.ActivityReportCenterBinding

@Route(path = "/mine/reportCenter")
class ReportCenterActivity : BaseActivity<ActivityReportCenterBinding>() {
    private val reportCenterViewModel by viewModels<ReportCenterViewModel>()

    /**
     * Factories rather than fragments, so each invoke builds a new page; the list order must match
     * tabTitles.
     */
    private val pageFragments = mutableListOf<() -> ReportCenterFragment>()

    //传进来的数据key
    private val initialTab by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-numeric extra falls back to tab 0.
        intent.getStringExtra("INFO_KEY")?.toIntOrNull() ?: 0
    }

    private val tabTitles = listOf(
        "\u6211\u7684\u4e3e\u62a5",
        "\u4e3e\u62a5\u6211\u7684"
    )

    /**
     * Lazy, so the adapter is built on first use in initView, after bannerList (declared below)
     * has been initialised.
     */
    private val bannerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BannerAdapter(bannerList, true)
    }
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val bannerList = mutableListOf<BannerBean>()


    override fun initView() {
        pageFragments.add(MyReportFragmentProvider)
        pageFragments.add(ReceivedReportFragmentProvider)
        binding.banner.apply {
            addBannerLifecycleObserver(this@ReportCenterActivity)
                .setAdapter(bannerAdapter)
                .setIndicator(CircleIndicator(this@ReportCenterActivity))
        }
        binding.magicIndicator.bindMagicIndicator(
            host = this@ReportCenterActivity,
            pager2 = binding.viewPager2,
            pageFragments=pageFragments,
            titles = tabTitles,
            selectorSize = 16f,
            normalSize = 17f,
        ) {
            when(it){
                0 -> binding.viewMyReport.visibility = View.GONE
                1 -> binding.viewOtherRed.visibility = View.GONE
            }
        }

        // false jumps straight to the requested tab without the scroll animation.
        binding.viewPager2.setCurrentItem(initialTab,false)
    }

    override fun initData() {
        reportCenterViewModel.loadRedPoint()
        userInfoViewModel.loadBanner(6)
    }

    override fun initObserver() {
        userInfoViewModel.banner.observe(this) { bannerResp ->
            if (bannerResp.isSuccess) {
                // Shown only for a non-empty list; a failed response hides it too.
                binding.banner.visibility =
                    if (bannerResp.data?.list != null && bannerResp.data?.list?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // Refilled in place rather than reassigned, because this list object is the one
                // handed to BannerAdapter.
                bannerList.clear()
                bannerResp.data?.list?.let {
                    bannerList.addAll(it)
                }
                bannerAdapter.notifyDataSetChanged()
            } else {
                binding.banner.visibility = View.GONE
            }
        }

        // A dot shows only when its flag equals 1; null data hides both.
        reportCenterViewModel.redPointResult.observe(this) { res ->
            binding.viewMyReport.visibility = if (res.data?.newMeReport == 1) View.VISIBLE else View.GONE
            binding.viewOtherRed.visibility = if (res.data?.newReportMe == 1) View.VISIBLE else View.GONE

        }
    }

    override fun inflateBinding() = ActivityReportCenterBinding.inflate(layoutInflater)

    private object MyReportFragmentProvider : () -> ReportCenterFragment {
        override fun invoke(): ReportCenterFragment = ReportCenterFragment.newInstance(0)
    }

    private object ReceivedReportFragmentProvider : () -> ReportCenterFragment {
        override fun invoke(): ReportCenterFragment = ReportCenterFragment.newInstance(1)
    }

}
