/*
 * Inflates the binding in onCreateView, runs the setup hooks once the view exists, and fires the
 * lazy-load chain on the first onResume only; every hook is empty by default.
 */
package com.gallarex.say.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The binding comes from createBinding (default: inflateBinding). onViewCreated runs the view,
 * listener, observer and data hooks; the first resume runs the lazy load, whose names default to
 * one another: onLazyLoad, onReloadPage, refreshData.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {

    private var _binding: B? = null

    /** Set in onCreateView; kept after the view is destroyed so late callbacks still find it. */
    val binding: B get() = _binding ?: error("binding is read before onCreateView")

    /**
     * Never reset, so the lazy load runs once per fragment instance, even if its view is destroyed
     * and created again.
     */
    private var lazyLoaded = false

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        error("${javaClass.simpleName} overrides none of the binding creators")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Replaced on every onCreateView, so binding points at the newest view.
        _binding = createBinding(inflater, container)
        return binding.root
    }

    /**
     * Each name runs in turn; overriding several runs all of them in this order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        setupViews()
        setupRecyclerView()
        initListener()
        setupListeners()
        bindListeners()
        observeViewModel()
        observeData()
        bindObservers()
        // The data hooks come after listeners and observers, so first results have somewhere to
        // go.
        initData()
        loadData()
        restoreUserStatus()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            // Set before onLazyLoad runs; later resumes, such as returning from another screen,
            // skip the load.
            lazyLoaded = true
            onLazyLoad()
        }
    }

    open fun initView() {}

    open fun initViews() {}

    open fun setupViews() {}

    open fun setupRecyclerView() {}

    open fun initListener() {}

    open fun setupListeners() {}

    open fun bindListeners() {}

    open fun observeViewModel() {}

    open fun observeData() {}

    open fun bindObservers() {}

    open fun initData() {}

    open fun loadData() {}

    open fun restoreUserStatus() {}

    /** Runs on the first resume. */
    open fun onLazyLoad() = onReloadPage()

    /**
     * Overriding onLazyLoad replaces the whole chain; overriding refreshData keeps the
     * first-resume trigger.
     */
    open fun onReloadPage() = refreshData()

    open fun refreshData() {}

    /** One listener on every view given. */
    fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
        // With no views given, nothing is set.
        views.forEach { it.setOnClickListener(listener) }
    }
}
