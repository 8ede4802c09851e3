/*
 * Fills the detail page from the view model's hotDetail state and wires the bless button, which is
 * enabled only while haveAddHot is not 1. A bless updates the shown count and disables the button
 * only when the repository returns a count; a null response leaves the page unchanged.
 */
package com.gallarex.say.feed

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.extension.loadImage
import feed.LifeRepo
import kotlinx.coroutines.launch

/** A hot story (INFO_KEY: its id, GET /feed/hotDetail) and its blessing (POST /feed/hotBless, once). */
@Route(path = "/life/hotDetail")
class HotDetailActivity : BaseDetailActivity() {

    override fun observeData() {
        getViewModel().hotDetail.observeState(this) {
            onSuccess { hot ->
                binding.titleBar.setTitle(hot.hotTitle)
                binding.tvTitle.text = hot.hotTitle
                binding.tvContent.text = hot.hotContent
                binding.ivPic.loadImage(hot.hotImages.firstOrNull()?.url)
                binding.tvCount.text = hot.hotCount
                binding.btnBless.isEnabled = hot.haveAddHot != 1
                binding.btnBless.setOnClickListener {
                    lifecycleScope.launch {
                        val count = LifeRepo().hotBless(hot.hotId)?.data?.count ?: return@launch
                        // The loaded object is updated too, so it matches what the page now shows.
                        hot.hotCount = count.toString()
                        hot.haveAddHot = 1
                        binding.tvCount.text = hot.hotCount
                        binding.btnBless.isEnabled = false
                    }
                }
            }
        }
    }

    override fun loadData() {
        getViewModel().loadHotDetail(getInfoKey())
    }
}
