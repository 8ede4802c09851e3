/*
 * Fills the detail page from the view model's loverDetail state and wires the bless button, which
 * is enabled only while haveAddLove is not 1. A bless changes the count and disables the button
 * only if the repository returns a count; otherwise nothing changes.
 */
package com.gallarex.say.feed

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.extension.loadImage
import feed.LifeRepo
import kotlinx.coroutines.launch

/** A love story (INFO_KEY: its id, GET /feed/loveDetail) and its blessing (POST /feed/loveBless, once). */
@Route(path = "/life/loverDetail")
class LoverDetailActivity : BaseDetailActivity() {

    override fun observeData() {
        getViewModel().loverDetail.observeState(this) {
            onSuccess { love ->
                binding.titleBar.setTitle(love.loveTitle)
                binding.tvTitle.text = love.loveTitle
                binding.tvContent.text = love.loveContent
                // The image list may be null or empty; either way loadImage gets a null url.
                binding.ivPic.loadImage(love.loveImages?.firstOrNull()?.url)
                binding.tvCount.text = love.loveCount
                binding.btnBless.isEnabled = love.haveAddLove != 1
                binding.btnBless.setOnClickListener {
                    lifecycleScope.launch {
                        val count = LifeRepo().loveBless(love.loveId)?.data?.count ?: return@launch
                        // The loaded object takes the new count and flag; for example, a returned
                        // 8 is stored as the string "8".
                        love.loveCount = count.toString()
                        love.haveAddLove = 1
                        binding.tvCount.text = love.loveCount
                        binding.btnBless.isEnabled = false
                    }
                }
            }
        }
    }

    override fun loadData() {
        getViewModel().loadLoverDetail(getInfoKey())
    }
}
