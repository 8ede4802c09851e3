/*
 * Reads the chat partner from the intent and closes at once when there is no user id. Otherwise it
 * attaches MessageFragment, or reuses the one already there. The title bar's actions then go
 * through that fragment's view model. The black-list label and the `blacked` flag change only when
 * the view model reports a successful add or remove. All black-list handling depends on the
 * fragment set up in initView.
 */
package com.gallarex.say.im.view

import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.ImBean
import com.gallarex.say.common.net.entity.ImChatResponse
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.im.databinding.ActivityP2pMessageBinding
import com.hefeizhigang.banai.R
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The chat screen (/im/p2p, the partner as the ImBean extra INFO_KEY): a title bar with report and
 * black list, over MessageFragment.
 */
@Route(path = "/im/p2p")
class P2PMessageActivity : BaseActivity<ActivityP2pMessageBinding>() {
    private var imBean: ImBean? = null
    private var fragment: MessageFragment? = null
    /**
     * Starts false, so the first tap on the black-list button sends an add. Only showBlacked
     * changes it, so a failed request leaves both the flag and the label as they were.
     */
    private var blacked = false

    override fun createBinding(): ActivityP2pMessageBinding = ActivityP2pMessageBinding.inflate(layoutInflater)

    override fun initView() {
        imBean = intent.getParcelableExtra(RouteNavigator.INFO_KEY)
        // A missing ImBean and a null or empty userId are handled the same way: the screen
        // finishes before any view or fragment is set up.
        if (imBean?.userId.isNullOrEmpty()) {
            finish()
            return
        }
        binding.tvTitle.text = imBean?.nickName
        val tag = MessageFragment::class.java.simpleName
        // Looking the fragment up by its tag first keeps a single MessageFragment when the
        // fragment manager restores one. A new fragment is added with commitNow, so it is attached
        // before this method returns.
        fragment = supportFragmentManager.findFragmentByTag(tag) as? MessageFragment
            ?: MessageFragment.newInstance(imBean).also {
                supportFragmentManager.beginTransaction().add(R.id.frame_layout, it, tag).commitNow()
            }
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvReport.setOnClickListener {
            RouteNavigator.navigate("/common/report", imBean?.userId)
        }
        binding.tvBlack.setOnClickListener {
            // The tap is ignored when there is no partner id or no fragment to reach the view
            // model through.
            val uid = imBean?.userId ?: return@setOnClickListener
            val viewModel = fragment?.viewModel ?: return@setOnClickListener
            if (blacked) viewModel.removeBlackList(uid) else viewModel.addBlackList(uid)
        }
        // A chat-info event with a nickname replaces the title. A null event or a null nickname
        // keeps the current title.
        LiveEventBus.get<ImChatResponse?>("IM_GET_CHAT_INFO").observe(this) { info ->
            info?.nickname?.let { binding.tvTitle.text = it }
        }
        // Without a fragment this returns early, so black-list results are never observed and the
        // button label never changes.
        val viewModel = fragment?.viewModel ?: return
        viewModel.addBlackListLiveData.observeState(this) {
            onSuccess { showBlacked(true) }
        }
        viewModel.removeBlackListLiveData.observeState(this) {
            onSuccess { showBlacked(false) }
        }
    }

    private fun showBlacked(blacked: Boolean) {
        this.blacked = blacked
        binding.tvBlack.setText(if (blacked) R.string.im_black_remove else R.string.im_black_add)
        AppToast.show(getString(if (blacked) R.string.im_black_added else R.string.im_black_removed))
    }
}
