/*
 * Base screen for wallet pages: subclasses supply a recycler view, scroll view and title bar,
 * which initView reads, so they must be ready before it runs. initView lays the list out as a
 * spaced grid and tints the title bar from the scroll position. createPlatformButton builds one
 * selectable row per payment platform, with a type-chosen id and icon. Its label comes from
 * getSpanText: a large title line over a smaller grey detail line.
 */
package com.gallarex.say.wallet.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.addEdgeSpacing
import com.gallarex.say.common.extension.addGridSpacing
import com.gallarex.say.common.net.entity.Platform
import com.gallarex.say.common.widget.BaseTitleBar
import res.AppResources
import app.common.ResourceUtils

/**
 * 钱包段页面基类，统一处理：
 * - RecyclerView GridLayout + 间距
 * - NestedScrollView 联动 TitleBar 背景色
 * - RadioButton 支付渠道创建
 * - SpannableString 渠道文字样式
 * - ImmersionBar 深色状态栏
 */
abstract class BaseWalletActivity<T : ViewBinding> : BaseActivity<T>() {

    // ── 子类必须提供的视图 ──────────────────────────────────────────
    abstract val recyclerView: RecyclerView
    abstract val scrollView: NestedScrollView
    abstract val titleBar: BaseTitleBar

    /** 列数，默认 2 列 */
    open val spanCount = 2

    // ── setupStatusBar ──────────────────────────────────────────────
    override fun setupStatusBar() {
        // Dark status bar icons with no alpha blend, plus a fixed navigation bar colour and dark
        // navigation icons.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0f)
            .navigationBarColor(AppResources.color.navigation_bar)
            .navigationBarDarkIcon(true)
            .init()
    }

    // ── initView ────────────────────────────────────────────────────
    override fun initView() {
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@BaseWalletActivity, spanCount)
            addGridSpacing(12)
            addEdgeSpacing(12)
        }
        // Any scrollY of 2 or more switches to the scrolled colour; 0 or 1 keeps the page
        // background, so the bar tracks every scroll back to the top.
        scrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val color =
                    if (scrollY > 1) AppResources.color.title_bar_scrolled else AppResources.color.page_background
                titleBar.setBackgroundColor(ContextCompat.getColor(this, color))
            }
        )
    }

    // ── 创建支付渠道 RadioButton ────────────────────────────────────
    fun createPlatformButton(platform: Platform): RadioButton? {
        // The button is built and returned in every case, even though the return type allows null.
        val button = RadioButton(this)
        button.setBackgroundColor(getColor(AppResources.color.page_background))
        // Removes the default radio circle; the check indicator is instead the end compound
        // drawable set below.
        button.buttonDrawable = null
        button.setTextColor(getColor(AppResources.color.text_platform))
        button.textSize = 14f
        val padding = ResourceUtils.dp2px(16)
        val paddingEnd = ResourceUtils.dp2px(18)
        button.setPadding(padding, button.paddingTop, paddingEnd, button.paddingBottom)
        // Tag joins type and id, e.g. type "alipay" with id 5 gives "alipay+5".
        button.tag = platform.type + "+" + platform.id

        // Alipay, WeChat and gold-coin buttons get fixed resource ids, so two platforms of one of
        // these types would share an id; bankpay and unknown types use platform.id and the bank
        // icon.
        val icon = when (platform.type) {
            "alipay" -> {
                button.setId(AppResources.id.rb_alipay)
                button.text = getSpanText(platform.platformName, platform.name)
                AppResources.mipmap.ic_alipay
            }

            "wxpay" -> {
                button.setId(AppResources.id.rb_wxpay)
                button.text = getSpanText(platform.platformName, platform.name)
                AppResources.mipmap.ic_wxpay
            }

            "bankpay" -> {
                button.setId(platform.id)
                button.text = getSpanText(platform.platformName, platform.name)
                AppResources.mipmap.ic_bankpay
            }

            "goldCoinExchange" -> {
                button.setId(AppResources.id.rb_gold_coin)
                button.text = getSpanText(platform.platformName, platform.name)
                AppResources.mipmap.ic_gold_coin
            }

            else -> {
                button.setId(platform.id)
                button.text = getSpanText(platform.platformName, platform.name)
                AppResources.mipmap.ic_bankpay
            }
        }
        button.compoundDrawablePadding = ResourceUtils.dp2px(10)
        // Relative variant: the platform icon sits at the start and the check drawable at the end,
        // swapping sides in right-to-left layouts.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, AppResources.drawable.ic_radio_check, 0)
        return button
    }

    /**
     * With null or empty content, returns the bare title unstyled and drops realName. Otherwise
     * text is title, newline, content, realName; e.g. "Alipay", "abc", "" gives length 10, title
     * span 0..6 at 14sp, and span 6..10 covering newline and detail.
     */
    fun getSpanText(
        title: String,
        content: String? = null,
        realName: String = ""
    ): SpannableString {
        val spannable: SpannableString
        if (content == null || content.isEmpty()) {
            spannable = SpannableString(title)
        } else {
            val titleLength = title.length
            val contentLength = content.length
            val realNameLength = realName.length
            spannable =
                SpannableString(
                    title + "\n" + content + realName
                )
            // sp2px yields pixels, which AbsoluteSizeSpan takes by its single-argument
            // constructor.
            val titleSpan = AbsoluteSizeSpan(ResourceUtils.sp2px(14))
            val contentSpan = AbsoluteSizeSpan(ResourceUtils.sp2px(12))
            spannable.setSpan(
                titleSpan, 0, titleLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                contentSpan,
                titleLength,
                titleLength + contentLength + realNameLength + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Greys the same range the 12sp span covers.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#666666")), titleLength,
                titleLength + contentLength + realNameLength + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannable
    }
}
