/*
 * Builds the signed-in user's own profile screen: name, ID and avatar, daily sign-in progress,
 * counters, banners, verification entries, invite items and a selectable presence status. initView
 * sets up the refresh layout, sign-in grid, banner, title fade and one click dispatcher shared by
 * every tappable view. observeData listens to an activity-scoped UserInfoViewModel and fills the
 * views each time userBaseInfo, myInfo or signSuccess succeeds. onResume, pull-to-refresh and
 * several dialogs call refreshData, which only asks the view model to reload, so the observers do
 * the redrawing. The chosen status is kept in LocalCache per uid and reset to 1 by
 * restoreUserStatus on the first restore of a new day.
 */
package com.gallarex.say.home.ui.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.dialog.InputInviteCodeDialog
import com.gallarex.say.common.dialog.UserStatusDialog
import com.gallarex.say.common.dialog.YoungerDialog
import com.gallarex.say.common.extension.loadRoundedImage
import com.gallarex.say.common.net.entity.BannerBean
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import com.gallarex.say.common.net.entity.SignIn
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.home.ui.home.dialog.SignDialog
import com.gallarex.say.home.ui.home.dialog.SignInSuccessDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.youth.banner.indicator.CircleIndicator
import app.common.ResourceUtils
import adapter.SignInAdapter
import app.user.CommonConfigManager
import app.user.NavigationHelper
import app.user.RouteDispatcher
import app.user.UserInfoViewModel
import app.user.UserManager
import app.config.AppSettings
import app.config.DomainConfig
import app.config.H5Urls
import app.route.RouteNavigator
import adapter.BannerAdapter
import utils.ClipboardUtils
import app.common.ClickDispatcher
import android.text.format.DateUtils
import app.common.LocalCache
import app.common.SPUtil
import app.common.formatCount
import com.hefeizhigang.banai.R
import databinding.MineBinding

class MineFragment : BaseFragment<MineBinding>() {

    /**
     * Refilled from myInfo's todaySignInRecord.signInList on every successful load; the same list
     * object is given to signInAdapter when the adapter is first created.
     */
    private val signInList: MutableList<SignIn> = mutableListOf()
    private var activityDesc = ""
    /**
     * Built on first access, which is initView when it attaches the adapter to rvTags; NONE mode
     * does no locking, and the shown accesses are in view setup and observer callbacks.
     */
    private val signInAdapter by lazy(LazyThreadSafetyMode.NONE) { SignInAdapter(signInList) }

    /**
     * The lazy delegate matters here: listBanner is declared on the next line, so an eager
     * initializer would run before listBanner is assigned and would read null.
     */
    private val bannerAdapter by lazy(LazyThreadSafetyMode.NONE) { BannerAdapter(listBanner, true) }
    private val listBanner: MutableList<BannerBean> = mutableListOf()
    private val youngerCacheKey = "Younger_Cache_Key"

    companion object {
        /**
         * Takes no arguments, so no fragment bundle is set.
         */
        @JvmStatic
        fun createInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Scoped to the host activity, so this fragment shares the instance and its cached values with
     * anything else in that activity using the same type.
     */
    private val viewModel: UserInfoViewModel by activityViewModels()
    /**
     * The when compares each clicked view to the binding's views, and binding is read only at
     * click time. A branch can only run if its view is also passed to setOnClickListeners in
     * initView.
     */
    private val clickListener =
        ClickDispatcher { view ->
            when (view) {
                // itemUrl is only visible for the isGuanbaoChannel build with the H5_TEST flag
                // set. It opens the current clipboard text as the route parameter, and it does
                // nothing when the clipboard has no text.
                binding.itemUrl -> {
                    val text = ClipboardUtils.getText(requireContext())
                    if (text != null) {
                        RouteNavigator.toWithParam("/common/webTranslucent", text.toString())
                    }
                }

                binding.tvEditData -> RouteNavigator.to("/user/edit")
                binding.tvSetting -> {
                    RouteNavigator.to("/mine/setting") {
                        // This is true only when the last myInfo value has data whose hasNewReport
                        // is exactly 1. A null at any step gives false.
                        val hasNewReport = viewModel.myInfo.value?.data?.hasNewReport ==1
                        withBoolean("hasNewReport", hasNewReport)
                    }
                }
                binding.itemBenefit -> RouteNavigator.to("/mine/charmPriceList")
                binding.tvHelp -> NavigationHelper.shareToPlatform(source = "我的界面客服来的")
                // The wallet item and the money text open the same route.
                binding.itemWallet, binding.tvMoney -> RouteNavigator.to("/wallet/index")
                binding.itemInvite ->{
                    NavigationHelper.openWebPage(H5Urls.inviteUrl)
                }
                // A suspended account gets the toast and returns before any dialog opens.
                // Otherwise the dialog's callback reloads myInfo, so the sign button background
                // and the day count redraw.
                binding.layoutSign -> {
                    if(UserManager.getInstance().isSuspended){
                        AppToast.show(R.string.account_suspended_tip)
                        return@ClickDispatcher
                    }
                    context?.let {
                        SignDialog.show(it) {
                            viewModel.loadMyInfo()
                        }
                    }
                }

                binding.clPortrait -> {
                    // With no uid, an empty string is passed to the detail route.
                    val userId = UserManager.getInstance().userInfo?.uid ?: ""
                    RouteNavigator.toWithParam("/home/userDetail", userId)
                }
                binding.tvFans ->{
                    // The same relation route is used for both lists, told apart by the parameter:
                    // "2" here for fans and "1" for follows below.
                    RouteNavigator.toWithParam("/contact/relation","2")
                }
                binding.tvFollow ->{
                    RouteNavigator.toWithParam("/contact/relation","1")
                }
                binding.tvCloseFriend -> RouteNavigator.to("/life/user")
                binding.tvFriend -> RouteNavigator.to("/see/me")
                // The real-name and real-photo entries go through verifyThen, which reads the
                // status tag written by the myInfo observer. bottomRealName opens the same center
                // without that check.
                binding.tvRealname -> verifyThen(view) {
                    context?.let {
                        RouteNavigator.to("/mine/realCenter")
                    }
                }

                binding.bottomRealName -> RouteNavigator.to("/mine/realCenter")
                binding.tvRealPhoto -> verifyThen(view) {
                    activity?.let {
                        RouteNavigator.to("/mine/realCenter")
                    }
                }
                binding.itemTask -> RouteNavigator.to("/mine/task")
                binding.itemLevel -> RouteNavigator.to("/mine/briveVex")
                // The recharge type is fetched first. nativePay 1 opens the in-app top-up route
                // tagged with the mine-icon front page, and any other value opens the recharge web
                // page.
                binding.tvTopup ->
                    CommonConfigManager.loadRechargeType {it->
                        if(it.nativePay==1){
                            RouteNavigator.to("/wallet/topup") {
                                withString(
                                    "INFO_KEY",
                                    BuyDiamondViewFrontPage.MINE_ICON_GO.frontPage
                                )
                            }
                        }else{
                            NavigationHelper.openWebPage(H5Urls.xtyRechargeUrl)
                        }
                    }

                binding.ivVip ->
                    RouteNavigator.to("/mine/vip")

                binding.tvTaTaID -> {
                    // If ttno is null, nothing is copied and no toast is shown.
                    val userId = UserManager.getInstance().userInfo?.ttno
                    if (userId != null) {
                        ClipboardUtils.copyText(context, userId)
                        AppToast.show("ID复制成功")
                    }
                }

                binding.tvPriceSetting -> RouteNavigator.to("/messgae/setting")

                binding.itemInviteCode -> {
                    context?.let {
                        // Closing the dialog through its callback triggers refreshData, so the
                        // item can hide once the server no longer asks for a code.
                        InputInviteCodeDialog.show(it){
                            refreshData()
                        }
                    }
                }

                binding.tvBeauty -> {
                    RouteDispatcher.requestCameraPermission()
                }

                binding.itemReportList -> {
                    RouteNavigator.to("/mine/reportCenter")
                }

                binding.tvWord->{
                    RouteNavigator.to("/add/commonWords")
                }

                binding.llUserStatus->{
                    // The local icon, text and cache are updated before the choice is sent to the
                    // view model.
                    UserStatusDialog.show(requireActivity()){it->
                        updateUserStatus(it)
                        viewModel.updateUserStatus(it)
                    }
                }
            }
        }

    // The title fades in over the first toolbar height of scrolling.
    private fun onScrollChanged(
        toolbarHeightPx: Int,
        svWall: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // scrollY of 0 or less, including negative overscroll, hides the title. For example, with
        // toolbarHeightPx 132 a scrollY of 66 gives alpha 0.5, and any scrollY of 132 or more
        // gives 1.
        if (scrollY <= 0) {
            binding.tvTitle.alpha = 0f
        } else if (scrollY in 1..<toolbarHeightPx) {
            binding.tvTitle.alpha = scrollY.toFloat() / toolbarHeightPx
        } else {
            binding.tvTitle.alpha = 1f
        }
    }

    /**
     * This only runs on a long press of layoutSign. When domainEnabled is false, it opens the
     * sign-in web page and returns true to consume the press. Otherwise it returns false, so the
     * press is not consumed.
     */
    private fun checkLoginOnLongClick(view: View): Boolean {
        if (!DomainConfig.domainEnabled) {
            NavigationHelper.openWebPage(H5Urls.maleSignInUrl)
            return true
        }
        return false
    }

    // The view's tag holds the verification status: 2 done, 1 under review.
    private fun verifyThen(v: View, onPass: () -> Unit) {
        // The tag is untyped; the observer stores realStatus or avatarStatus in it as an Int.
        // Before the first myInfo success the tag is null, and null or any value other than 1 or 2
        // (such as 0 or 3) falls through to onPass.
        val status = v.tag
        if (status == 2) {
            AppToast.show("已完成认证")
            return
        }

        if (status == 1) {
            AppToast.show("工作人员会在1~3个工作日完成审核")
            return
        }

        onPass.invoke()
    }

    private fun updateUserStatus(status: Int) {
        // The value is stored under a key built from the current uid before the views change. A
        // status outside 1–3 is still stored but leaves the icon and text as they were.
        LocalCache.putInt("User_Status_Key_" + UserManager.getInstance().uid, status)
        when (status) {
            1 -> {
                binding.ivUserStatus.setImageResource(R.drawable.ic_user_status_online)
                binding.tvUserStatus.text = "在线"
            }
            2 -> {
                binding.ivUserStatus.setImageResource(R.drawable.ic_user_status_cheer)
                binding.tvUserStatus.text = "加油"
            }
            3 -> {
                binding.ivUserStatus.setImageResource(R.drawable.ic_user_status_busy)
                binding.tvUserStatus.text = "忙碌"
            }
        }
    }

    // The saved status is only reused on the day it was set; otherwise it resets to 1.
    override fun restoreUserStatus() {
        val cur = System.currentTimeMillis()
        // The date key is shared across users, while the status key is per uid. With the default 0
        // on first run, isToday is false, so the status starts at 1.
        val lastTime =  LocalCache.getLong("User_Status_Cache_Date", 0L)
        val isToday = DateUtils.isToday(lastTime)
        val status = if(isToday) LocalCache.getInt("User_Status_Key_" + UserManager.getInstance().uid, 1) else 1
        // The date is stamped only on the first restore that finds an old date, so later restores
        // that day reuse the stored status. Example: a stamp from yesterday gives status 1, sends
        // 1 to the view model and stamps now.
        if(!isToday){
            viewModel.updateUserStatus(1)
            LocalCache.putLong("User_Status_Cache_Date", cur)
        }
        updateUserStatus(status)
    }

    override fun observeData() {
        // Any bind-phone event reloads the data; the posted Boolean is not looked at.
        LiveEventBus.get<Boolean>("BIND_PHONE_SUCCESS").observe(this,androidx.lifecycle.Observer <Boolean>{
            onBindPhoneSuccess(it)
        })

        viewModel.userBaseInfo.observeState(this) {
            onSuccess { res ->
                binding.tvNickname.text = res.nickname
                binding.tvTaTaID.text = "ID：${res.ttno}"
                // The avatar is loaded with 10dp rounded corners.
                binding.portraitView.portraitIv.loadRoundedImage(res.avatar, ResourceUtils.dp(10))
            }
        }

        viewModel.myInfo.observeState(this){
            onSuccess {res->
                val todaySignIn = res.todaySignInRecord.todaySignIn
                // Only 1 counts as signed today; any other value shows the undone background.
                if (todaySignIn == 1) {
                    binding.btnSign.setBackgroundResource(R.drawable.bg_sign_done)
                } else {
                    binding.btnSign.setBackgroundResource(R.drawable.bg_sign_undone)
                }
                activityDesc = res.todaySignInRecord.activityDesc
                binding.tvSignDays.text = res.todaySignInRecord.signDays
                // The list is cleared and refilled in place, then the adapter is notified.
                signInList.clear()
                signInList.addAll(res.todaySignInRecord.signInList)
                signInAdapter.notifyDataSetChanged()
                // The pull-to-refresh spinner is stopped here, when myInfo succeeds.
                binding.refreshLayout.finishRefresh()
                binding.itemBenefit.setContent(res.womanLevel)
                // A null feedNum shows as "0".
                binding.tvCloseFriend.setFirstLineText(res.feedNum ?: "0")
                binding.tvFollow.setFirstLineText(res.followNum)
                binding.tvFans.setFirstLineText(res.fansNum)
                binding.tvTaskText.text = res.taskText
                binding.tvTaskType.text = res.taskTypeName

                listBanner.clear()
                listBanner.addAll(res.banner)
                bannerAdapter.notifyDataSetChanged()
                // The banner is hidden when the server sends no banners.
                binding.banner.setVisibility(if (res.banner.isNotEmpty())View.VISIBLE else View.GONE)

                val user = UserManager.getInstance().userInfo
                if (user != null) {
                    // The verification block is hidden when sex is 1 or when both statuses are 2.
                    // Example: avatarStatus 2 with realStatus 1 shows it. If userInfo is null, the
                    // block keeps whatever visibility it had.
                    val shouldShow =
                        !(user.sex == 1 || (res.avatarStatus == 2 && res.realStatus == 2))
                    binding.bottomRealName.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    if (shouldShow) {
                        binding.tvRealname.isSelected = res.realStatus == 2
                        // These tags are what verifyThen reads when the entries are tapped.
                        binding.tvRealname.tag = res.realStatus
                        binding.tvRealPhoto.isSelected = res.avatarStatus == 2
                        binding.tvRealPhoto.tag = res.avatarStatus
                        // A status of 0 maps to null, so the promotional fallback text is shown
                        // instead.
                        binding.tvRealname.setSecondLineText(getStatusText(res.realStatus) ?: "增加曝光")
                        binding.tvRealPhoto.setSecondLineText(getStatusText(res.avatarStatus) ?: "优质推荐")
                    }
                }

                // When the reward flag is 1, the item is shown with an icon chosen by isMale. Any
                // other value hides it.
                if(res.isShowUserInfoReward==1){
                    if(UserManager.getInstance().isMale){
                        binding.llEditReward.visibility = View.VISIBLE
                        binding.ivEditReward.setImageResource(R.drawable.ic_edit_reward_male)
                    }else{
                        binding.llEditReward.visibility = View.VISIBLE
                        binding.ivEditReward.setImageResource(R.drawable.ic_edit_reward_female)
                    }
                }else{
                    binding.llEditReward.visibility = View.GONE
                }

                binding.tvVipButton.text = res.vip.button
                binding.tvVipExplain.text = res.vip.explain
                // The badge appears only for a positive visitor count. The count is still posted
                // on the bus on every success, including 0.
                binding.tvNewLookMe.visibility =
                    if (res.unread.visitor > 0) View.VISIBLE else View.GONE
                binding.tvNewLookMe.text = "新增" + res.unread.visitor.formatCount() + "人"
                LiveEventBus.get<Int>("WHO_SEE_ME_CLEAR_READ").post(res.unread.visitor)

                binding.tvTopupTips.visibility =
                    if (res.hasRechargeFirst) View.VISIBLE else View.GONE

                // The invite entry shows only when inviteShow is 1. Its content text is set either
                // way.
                binding.itemInvite.visibility = if (res.inviteShow == 1) View.VISIBLE else View.GONE
                binding.itemInvite.setContent(res.inviteText)
                binding.itemInviteCode.visibility = if (res.needFillInviteCode == 1) View.VISIBLE else View.GONE
                val config = CommonConfigManager.cachedAppConfig
                // This must run after the invite-code visibility set above. It hides the invite-code
                // item for male users when disableManBind is 1, even if needFillInviteCode asks for it.
                if( UserManager.getInstance().isMale && config!=null && config.disableManBind == 1){
                    binding.itemInviteCode.visibility = View.GONE
                }
                // The report list item's red dot follows hasNewReport being 1.
                binding.itemReportList.setNewRed(res.hasNewReport == 1)
            }
        }

        viewModel.signSuccess.observeState(this){
            // The dialog is shown and myInfo reloaded only while the fragment has a context;
            // otherwise the success is dropped.
            onSuccess{
                context?.let {context->
                    viewModel.loadMyInfo()
                    SignInSuccessDialog.show(context,it)
                }
            }
        }
    }

    /**
     * The Boolean is ignored; any event refreshes.
     */
    private fun onBindPhoneSuccess(success: Boolean?) {
        refreshData()
    }

    private fun getStatusText(status: Int): String? {
        // 0 gives null so callers use their own fallback. 1 means under review, 2 means verified,
        // and every other value gets the failure prompt.
        return when (status) {
            0 -> null
            else -> when (status) {
                1 -> "审核中"
                2 -> "已认证"
                else -> "认证失败 请修改"
            }
        }
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setEnableLoadMore(false)
        // Both conditions must hold for the entry to show.
        binding.itemUrl.visibility =
            if (AppSettings.isGuanbaoChannel && SPUtil.getBoolean("H5_TEST", false)) View.VISIBLE else View.GONE
        // With no context the status bar height counts as 0, so the top padding is just 15dp. The
        // same padding goes on the content and the title so they line up under the status bar.
        val statusBarHeight = context?.let { ResourceUtils.getStatusBarHeight(it) } ?: 0
        val topPadding = statusBarHeight + ResourceUtils.dp(15)

        binding.layoutContent.setPadding(
            binding.layoutContent.paddingLeft,
            topPadding,
            binding.layoutContent.paddingRight,
            binding.layoutContent.paddingBottom
        )
        binding.tvTitle.setPadding(
            binding.tvTitle.paddingLeft,
            topPadding,
            binding.tvTitle.paddingRight,
            binding.tvTitle.paddingBottom
        )
        binding.rvTags.apply {
            val layoutManager = FlexboxLayoutManager(this.context).apply {
                // SPACE_BETWEEN spreads the sign-in day cells across each flex row.
                justifyContent = JustifyContent.SPACE_BETWEEN
            }
            this.layoutManager = layoutManager
            adapter = signInAdapter
        }
        // The banner is tied to the view lifecycle rather than the fragment's, and uses the
        // adapter backed by listBanner.
        binding.banner.addBannerLifecycleObserver(viewLifecycleOwner).setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(context))
        // This is the scroll distance over which onScrollChanged fades the title in.
        val toolbarHeightPx = ResourceUtils.dp(44)

        binding.scrollView.setOnScrollChangeListener { svWall, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(
                toolbarHeightPx,
                svWall,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }
        // The long-click result is passed back as-is, so a false from checkLoginOnLongClick lets
        // the press go unhandled.
        binding.layoutSign.setOnLongClickListener {
            return@setOnLongClickListener checkLoginOnLongClick(it)
        }

        // Every view handled in clickListener's when must be listed here, or its branch never
        // runs.
        setOnClickListeners(
            clickListener,
            binding.tvEditData,
            binding.tvMoney,
            binding.layoutSign,
            binding.itemBenefit,
            binding.itemUrl,
            binding.tvSetting,
            binding.tvHelp,
            binding.clPortrait,
            binding.tvFollow,
            binding.tvFriend,
            binding.tvCloseFriend,
            binding.tvFans,
            binding.tvRealPhoto,
            binding.bottomRealName,
            binding.tvRealname,
            binding.itemTask,
            binding.itemLevel,
            binding.itemInvite,
            binding.tvTopup,
            binding.itemWallet,
            binding.ivVip,
            binding.tvBeauty,
            binding.tvPriceSetting,
            binding.itemReportList,
            binding.itemInviteCode,
            binding.tvTaTaID,
            binding.tvWord,
            binding.llUserStatus,
        )
        // The younger-mode dialog is shown only once.
        val config = CommonConfigManager.cachedAppConfig
        // A null read becomes empty. Any non-empty value counts as already shown, and the flag is
        // written right after the dialog opens, so the config must ask for it and it appears only
        // once.
        val isCached = LocalCache.getString("HAVE_CACHE_YOUNGER", "") ?: ""
        if (config != null && config.showYoungerDialog == 1 && isCached.isEmpty()) {
            YoungerDialog.show(requireContext())
            LocalCache.putString("HAVE_CACHE_YOUNGER", "1")
        }

        // With no cached config, the beauty entry stays hidden.
        binding.tvBeauty.visibility = if (config?.showBeauty == 1) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Data is reloaded each time the fragment resumes, including on first show.
        refreshData()
    }

    override fun refreshData() {
        // Both loads only trigger the view model; the views update later in the observers. The two
        // gender-based visibilities below are set right away from UserManager.
        viewModel.refreshUserInfo()
        viewModel.loadMyInfo()
        // The benefit and report entries are shown only when isMale is false.
        binding.itemBenefit.visibility = if (!UserManager.getInstance().isMale) View.VISIBLE else View.GONE
        binding.itemReportList.visibility = if (UserManager.getInstance().isMale) View.GONE else View.VISIBLE
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MineBinding {
        // Inflated without a parent, so the root's layout params come from the host container when
        // the view is attached.
        return MineBinding.inflate(inflater)
    }
}
