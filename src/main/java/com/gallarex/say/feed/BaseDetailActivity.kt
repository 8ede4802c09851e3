/*
 * Gives detail screens a shared base that inflates the detail layout, scopes a FeedDetailViewModel
 * to the activity and exposes both it and an intent key through getters.
 */
package com.gallarex.say.feed

import androidx.activity.viewModels
import com.gallarex.say.common.base.BaseActivity
import databinding.ActivityDetailBinding
import app.feed.detail.FeedDetailViewModel

abstract class BaseDetailActivity : BaseActivity<ActivityDetailBinding>() {

    @get:JvmName("detailViewModel")
    private val viewModel : FeedDetailViewModel by viewModels()

    @get:JvmName("infoKeyValue")
    private val infoKey : Int by lazy {
        // Read once on first access, and 0 when the launching intent carries no such extra.
        intent.getIntExtra("INFO_KEY",0)
    }

    override fun inflateBinding(): ActivityDetailBinding  = ActivityDetailBinding.inflate(layoutInflater)

    override fun initView() {
    }

    fun getInfoKey() = infoKey

    fun getViewModel() = viewModel
}
