/*
 * Shows a web page in a screen whose title bar style is chosen by the page itself. The page
 * address comes from the INFO_KEY extra; the web view, title bar, error view and progress bar go
 * to pageViewModel, and then the page is loaded. Values posted on WEB_CONTROL_NAV_NOTIFY are
 * stored in navState and set the bar's visibility, colours, back icon and the web view's top
 * margin. The scroll listener then restyles the bar from navState once scrollY passes 1. Back
 * steps through web history unless the address is the mall page, and onDestroy hands the web view
 * to pageViewModel.destroyWebView before the base teardown.
 */
package com.gallarex.say.common.activity.web

import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import app.common.ResourceUtils
import click.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import oh.WebViewPool
import app.config.H5Urls
import com.hefeizhigang.banai.R
import zg.ActivityWebBinding

@Route(path = "/common/webTranslucent2")
open class WebTranslucentActivity2 : BaseWebActivity<ActivityWebBinding>() {
    /**
     * Read lazily on first use, so the intent is already set by then; it is null when the extra is
     * missing.
     */
    val infoKey: String? by lazy {
        intent.getStringExtra("INFO_KEY")
    }

    // Title bar style last requested by the page through WEB_CONTROL_NAV_NOTIFY
    private var navState = 0
    /**
     * When true, every scroll also calls setFilterColor, with filterScrolled past 1 pixel and
     * white at the top, whatever navState is.
     */
    var filterEnabled = false
    override fun createBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }
    /**
     * The web view goes back to WebViewPool only once isReady is cleared; it stays set while the
     * page is in use, so coming back to the screen keeps the page.
     */
    override fun onResume() {
        super.onResume()
        if (!isReady) {
            WebViewPool.recycle(binding.webView)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    override fun initView() {
        super.initView()
        // Top padding equal to the status bar height keeps the bar's content below the status bar.
        binding.titleBar.setPadding(0, ResourceUtils.getStatusBarHeight(this), 0, 0)
        runCatching {
            // Posting waits for layout, so titleBar.height is measured; read any earlier, it could
            // still be 0 and the page would sit under the bar.
            binding.titleBar.post {
                adjustWebViewTopMarginOnLayout()
            }
        }
    }
    override fun initWebHelper() {
        super.initWebHelper()
        // The views are handed to pageViewModel first, and only then is the page loaded into the
        // same web view.
        pageViewModel.setupWebView(
            activity = this,
            webView = binding.webView,
            titleBar = binding.titleBar,
            errorView = binding.errorLayout.errorRoot,
            progressBar = binding.progressBar,
        )
        pageViewModel.loadUrl(binding.webView, infoKey.orEmpty())
        pageViewModel.fileChooserListener = fileChooserHandler
    }
    override fun initListeners() {
        LiveEventBus.get<Int>("WEB_CONTROL_NAV_NOTIFY")
            .observe(this) {
                navState = it
                // 0 shows the bar above the page; 1 hides it; 2 to 5 lay a transparent bar over
                // the page. They set white (2) or textDark (3) titles, or a transparent title (4,
                // 5), with the dark icon for 2 and 4 and the light icon for 3 and 5.
                when (it) {
                    0 -> {
                        binding.titleBar.visibility = View.VISIBLE
                        runCatching {
                            // Posted so the margin uses the bar's height after it turns visible
                            // again, when it may have been GONE under state 1.
                            binding.titleBar.post {
                                adjustWebViewTopMargin()
                            }
                        }
                    }
                    1 -> {
                        // If layoutParams is not a RelativeLayout.LayoutParams, the cast throws
                        // and runCatching swallows it, leaving the margin unchanged.
                        runCatching {
                            binding.titleBar.visibility = View.GONE
                            val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
                            params.topMargin = 0
                            binding.webView.layoutParams = params
                        }
                    }
                    2 -> {
                        binding.titleBar.visibility = View.VISIBLE
                        binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.white))
                        binding.titleBar.setBackgroundColor(getColor(R.color.transparent))
                        binding.titleBar.ivBackBar?.setImageResource(R.drawable.backIconDark)
                        // A zero top margin lets the page draw beneath the transparent bar.
                        val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
                        params.topMargin = 0
                        binding.webView.layoutParams = params
                    }
                    3 -> {
                        binding.titleBar.visibility = View.VISIBLE
                        binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.textDark))
                        binding.titleBar.setBackgroundColor(getColor(R.color.transparent))
                        binding.titleBar.ivBackBar?.setImageResource(R.drawable.backIconLight)
                        val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
                        params.topMargin = 0
                        binding.webView.layoutParams = params
                    }
                    4 -> {
                        binding.titleBar.visibility = View.VISIBLE
                        binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.transparent))
                        binding.titleBar.setBackgroundColor(getColor(R.color.transparent))
                        binding.titleBar.ivBackBar?.setImageResource(R.drawable.backIconDark)
                        val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
                        params.topMargin = 0
                        binding.webView.layoutParams = params
                    }
                    5 -> {
                        binding.titleBar.visibility = View.VISIBLE
                        binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.transparent))
                        binding.titleBar.setBackgroundColor(getColor(R.color.transparent))
                        binding.titleBar.ivBackBar?.setImageResource(R.drawable.backIconLight)
                        val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
                        params.topMargin = 0
                        binding.webView.layoutParams = params
                    }
                }
            }

        // The bar's back icon goes through onBackPressed, so it follows the same mall and history
        // rules as the system back key.
        binding.titleBar.setIvBackClick {
            onBackPressed()
        }
        LiveEventBus.get<Boolean>("ON_H5_BACK_PRESSED")
            .observe(this) {
                // The Boolean payload is ignored; any post on ON_H5_BACK_PRESSED closes the
                // screen.
                finish()
            }
        binding.errorLayout.retryButton.setOnClick {
            binding.webView.reload()
            binding.errorLayout.errorRoot.visibility = View.GONE
        }
        binding.webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (navState != 0 && navState != 1) {
                binding.titleBar.setBackgroundColor(ContextCompat.getColor(this, if (scrollY > 1) R.color.white else R.color.transparent))
                if (scrollY > 1) {
                    binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.textDark))
                    binding.titleBar.ivBackBar?.setImageResource(R.drawable.backIconLight)
                } else {
                    when (navState) {
                        2 -> {
                            binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.white))
                            binding.titleBar.ivBackBar?.setImageResource(R.drawable.backIconDark)
                        }
                        3 -> {
                            binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.textDark))
                            binding.titleBar.ivBackBar?.setImageResource(R.drawable.backIconLight)
                        }
                        4 -> {
                            binding.titleBar.ivBackBar?.setImageResource(R.drawable.backIconDark)
                            binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.transparent))
                        }
                        5 -> {
                            binding.titleBar.ivBackBar?.setImageResource(R.drawable.backIconLight)
                            binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.transparent))
                        }
                    }
                }
            }
            if (filterEnabled) {
                binding.titleBar.setFilterColor(if (scrollY > 1) R.color.filterScrolled else R.color.white)
            }
        }
        // true asks for a light status bar appearance, which gives dark status bar icons; false
        // gives light ones.
        pageViewModel.statusLiveData.observe(this) {
            val insetsController = WindowCompat.getInsetsController(window, binding.root)
            insetsController?.isAppearanceLightStatusBars = it
        }
    }
    override fun onBackPressed() {
        when {
            // contains() matches any address that includes mallUrl, and such pages close at once
            // instead of walking their history.
            infoKey?.contains(H5Urls.mallUrl) == true -> {
                finish()
            }
            binding.webView.canGoBack() -> {
                binding.webView.goBack()
            }
            else -> {
                // Skips the base back handling while the activity is already finishing.
                if (!isFinishing) {
                    super.onBackPressed()
                }
            }
        }
    }
    override fun onDestroy() {
        // Runs before super.onDestroy, so the web view is released ahead of the base class's
        // teardown.
        pageViewModel.destroyWebView(binding.webView)
        super.onDestroy()
    }
    private fun adjustWebViewTopMarginOnLayout() {
        // Called from the post in initView; it copies the measured bar height into the web view's
        // top margin so the page starts just below the bar.
        val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = binding.titleBar.height
        binding.webView.layoutParams = params
    }
    private fun adjustWebViewTopMargin() {
        // Called from the post under navState 0, after the bar is visible again, so its height is
        // its laid-out value.
        val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = binding.titleBar.height
        binding.webView.layoutParams = params
    }
}
