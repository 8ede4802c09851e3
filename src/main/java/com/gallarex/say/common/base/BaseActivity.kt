/*
 * Turns onCreate into a fixed pipeline: it builds the binding, sets it as content, ties the shared
 * loading popup to the "loading_state" event, then calls every hook, whose defaults are empty
 * except the status-bar chain. onDestroy hides the popup before releaseResources.
 */
package com.gallarex.say.common.base

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.gallarex.say.common.dialog.DialogLoading
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.hefeizhigang.banai.R

/**
 * Screens inflate their binding through one of the creators (createBinding, inflateBinding,
 * getViewBinding, createViewBinding: each defaults to the next), and onCreate then runs the hooks
 * in this order: status bar, web helper, views, listeners, observers, data, permissions, update
 * check. Every hook name stands for one step, and a screen overrides whichever name it uses.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    private var _binding: B? = null

    /** Set in onCreate, before any hook runs. */
    val binding: B
        @JvmName("requireBinding") get() = _binding ?: error("binding is read before onCreate")

    val mBinding: B get() = binding

    fun getBinding(): B = binding

    private var loading: DialogLoading? = null

    @LayoutRes
    open fun getLayoutId(): Int = 0

    open fun createBinding(): B = inflateBinding()

    open fun inflateBinding(): B = getViewBinding()

    open fun getViewBinding(): B = createViewBinding()

    /**
     * Only createBinding is called, so among overridden creators the earliest in the chain wins;
     * overriding none throws from onCreate.
     */
    open fun createViewBinding(): B =
        error("${javaClass.simpleName} overrides none of the binding creators")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = createBinding()
        setContentView(binding.root)
        // BaseViewModel.launchWithLoading posts true as a request starts and false as it ends.
        LiveEventBus.get<Boolean>("loading_state").observe(this) { show ->
            if (show == true) showLoading() else hideLoading()
        }
        initImmersionBar()
        initWebHelper()
        initView()
        initListeners()
        // Every name runs even when several are overridden, so a screen overriding both
        // initListeners and initListener gets both, in this order.
        initListener()
        bindListeners()
        bindEvents()
        observeViewModel()
        observeViewModels()
        observeData()
        observeState()
        initObserve()
        initObserver()
        setupObservers()
        initViewObservable()
        // The data hooks come after all listeners and observers are in place.
        initData()
        loadData()
        loadInitialData()
        moveCursorToStart()
        requestPermissions()
        checkUpdate()
    }

    /** The loading popup, over the screen in front only. */
    fun showLoading() {
        // A request while the screen is not resumed gets no popup, and a second request while one
        // shows adds none; neither is queued.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || loading?.isShow == true) return
        loading = DialogLoading(this).also { it.showLoading() }
    }

    fun hideLoading() {
        loading?.dismiss()
        // Cleared so the next showLoading builds a fresh popup; with no popup this does nothing.
        loading = null
    }

    override fun onDestroy() {
        // The popup goes before releaseResources and the framework teardown.
        hideLoading()
        releaseResources()
        super.onDestroy()
    }

    /** Status bar: each name defaults to the next, the last one applies the dark-font bar. */
    open fun initImmersionBar() = setupStatusBar()

    open fun setupStatusBar() = setupImmersionBar()

    open fun setupImmersionBar() = initStatusBar()

    open fun initStatusBar() = setStatusBar()

    /**
     * The end of the status-bar chain: overriding it replaces only the bar settings, while
     * overriding an earlier name also skips this.
     */
    open fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .navigationBarColor(getNavBarColor())
            .navigationBarDarkIcon(true)
            .init()
    }

    @ColorRes
    open fun getNavBarColor(): Int = R.color.white

    /**
     * Not open; it always reports whatever getNavBarColor returns.
     */
    @ColorRes
    fun navigationBarColorRes(): Int = getNavBarColor()

    /**
     * Runs before initView, with the binding already set.
     */
    open fun initWebHelper() {}

    open fun initView() {}

    open fun initListeners() {}

    open fun initListener() {}

    open fun bindListeners() {}

    open fun bindEvents() {}

    open fun observeViewModel() {}

    open fun observeViewModels() {}

    open fun observeData() {}

    open fun observeState() {}

    open fun initObserve() {}

    open fun initObserver() {}

    open fun setupObservers() {}

    open fun initViewObservable() {}

    open fun initData() {}

    open fun loadData() {}

    open fun loadInitialData() {}

    open fun moveCursorToStart() {}

    open fun requestPermissions() {}

    open fun checkUpdate() {}

    open fun releaseResources() {}
}
