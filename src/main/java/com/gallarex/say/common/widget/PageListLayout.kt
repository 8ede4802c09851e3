package com.gallarex.say.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.databinding.LayoutPageListBinding
import com.gallarex.say.common.net.entity.PageBean
import unnamed.ApiLiveData

/**
 * A paged list: pull to reload, scroll to the end to load more, an empty text when the list has
 * nothing and an error text (tap to retry) when a load fails with nothing shown. The views are
 * reachable as binding or viewBinding, the list as rv.
 */
class PageListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutPageListBinding = LayoutPageListBinding.inflate(LayoutInflater.from(context), this, true)
    val viewBinding: LayoutPageListBinding get() = binding
    val rv: RecyclerView get() = binding.recyclerView

    private var onReload: () -> Unit = {}

    init {
        binding.tvError.setOnClickListener {
            binding.tvError.isVisible = false
            onReload()
        }
    }

    /** A view given as a child of this layout in XML (an empty or extra view over the list). */
    fun findChildView(id: Int): android.view.View = findViewById(id)

    fun setOnReload(block: () -> Unit) {
        onReload = block
        binding.refreshLayout.setOnRefreshListener { block() }
    }

    fun setOnLoadMore(block: () -> Unit) {
        binding.refreshLayout.setOnLoadMoreListener { block() }
    }

    private fun finishLoading() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /** A failed load: the error text shows when the adapter has nothing to show. */
    fun showError(adapter: RecyclerView.Adapter<*>?) {
        finishLoading()
        val nothingShown = adapter == null || adapter.itemCount == 0
        binding.tvEmpty.isVisible = false
        binding.tvError.isVisible = nothingShown
    }

    /** Ends loading, and shows the empty text when the adapter has nothing to show. */
    fun checkEmpty(adapter: RecyclerView.Adapter<*>?) {
        finishLoading()
        binding.tvError.isVisible = false
        binding.tvEmpty.isVisible = adapter == null || adapter.itemCount == 0
    }

    /**
     * Follows a page source whose pages the caller adds to [list]: each page ends the refresh or
     * load-more under way, an empty page ends loading more, and onPage runs after the views are
     * updated.
     */
    fun <T> bindPage(owner: LifecycleOwner, page: ApiLiveData<PageBean<T>>, list: List<T>, onPage: (PageBean<T>) -> Unit = {}) {
        page.observeState(owner) {
            onSuccess { data ->
                finishLoading()
                binding.refreshLayout.setNoMoreData(data.list.isNullOrEmpty())
                binding.tvError.isVisible = false
                binding.tvEmpty.isVisible = list.isEmpty()
                onPage(data)
            }
            onFailed { _, _ -> showError(rv.adapter) }
            onError { showError(rv.adapter) }
        }
    }

    fun <T> bindPageData(owner: LifecycleOwner, page: ApiLiveData<PageBean<T>>, list: List<T>, onPage: (PageBean<T>) -> Unit = {}) =
        bindPage(owner, page, list, onPage)

    fun <T> setup(owner: LifecycleOwner, page: ApiLiveData<PageBean<T>>, list: List<T>, onPage: (PageBean<T>) -> Unit = {}) =
        bindPage(owner, page, list, onPage)
}
