/*
 * Shows one moment in a single-row list and its comments in a second list, driving both through
 * LifeViewModel. loadData asks for the moment; its success stores the author uid and then asks for
 * the comments. Each successful send clears the input and reloads the comments. The replyTo field
 * is shared by the comment rows and the send button: tapping a row sets it, a send passes its id
 * as the parent, and a successful send resets it along with the hint.
 */
package com.gallarex.say.feed

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtils
import app.route.RouteNavigator
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.http.entity.HttpError
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.net.entity.FeedComment
import com.gallarex.say.feed.databinding.ActivityFeedDetailBinding
import com.gallarex.say.feed.databinding.ItemFeedCommentBinding
import com.hefeizhigang.banai.R
import feed.LifeViewModel
import life.feed.MomentDetailAdapter

/**
 * A moment (INFO_KEY: its id) with its praise and comments: a comment is sent from the input, as a
 * reply to a comment once that comment is tapped; the commenter and the moment's author may delete a comment.
 */
@Route(path = "/life/detail")
class FeedDetailActivity : BaseActivity<ActivityFeedDetailBinding>() {

    private val viewModel by viewModels<LifeViewModel>()

    /**
     * A missing or non-numeric extra gives 0. For example "12" becomes 12, but "abc" or no extra
     * becomes 0, and 0 is still used for every load.
     */
    private val feedId by lazy { intent.getStringExtra(RouteNavigator.INFO_KEY)?.toIntOrNull() ?: 0 }

    private val momentAdapter = MomentDetailAdapter(emptyList())

    /**
     * Filled when the moment loads, before comments are requested, so each comment row can compare
     * it with the current user's uid.
     */
    private var authorUid: String? = null

    /**
     * The comment a send replies to; null means a top-level comment.
     */
    private var replyTo: FeedComment? = null

    override fun createBinding() = ActivityFeedDetailBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.life_detail_title))
        binding.rvMoment.layoutManager = LinearLayoutManager(this)
        binding.rvMoment.adapter = momentAdapter
        momentAdapter.onItemClick = { momentAdapter.heart(this, binding.root, it) }
        binding.rvComment.linear().setup {
            addType<FeedComment>(R.layout.item_feed_comment)
            onBind {
                val comment = getModel<FeedComment>()
                getBinding<ItemFeedCommentBinding>().run {
                    // With a parent nickname the name line joins the commenter's and the parent's
                    // names; otherwise it shows the commenter's name alone.
                    tvName.text = comment.parentNickname?.let { "${comment.nickname} 回复 $it" } ?: comment.nickname
                    tvContent.text = comment.content
                    tvTime.text = comment.time
                    // Delete shows when the server flags the comment as the user's own
                    // (isSelfComment 1) or when the current user wrote the moment.
                    tvDelete.isVisible = comment.isSelfComment == 1 || authorUid == UserManager.instance.uid
                    root.setOnClickListener {
                        replyTo = comment
                        binding.etComment.hint = getString(R.string.life_reply_hint, comment.nickname)
                    }
                }
            }
            onClick(R.id.tv_delete) {
                val comment = getModel<FeedComment>()
                BaseDialog.show(this@FeedDetailActivity, content = "确定删除这条评论吗？", onConfirm = { viewModel.deleteComment(comment.id) })
            }
        }
        binding.btnSend.setOnClickListener {
            // The text is sent as typed, with no check here for empty input. The parent id is null
            // unless a row was tapped.
            viewModel.comment(feedId, binding.etComment.text.toString(), replyTo?.id)
        }
    }

    override fun observeData() {
        viewModel.info.observeState(this) {
            onSuccess { moment ->
                authorUid = moment.uid
                momentAdapter.items.clear()
                momentAdapter.items.add(moment)
                momentAdapter.notifyDataSetChanged()
                viewModel.loadComments(feedId)
            }
            // The shared error handler leaves FEED_NOT_FOUND to the screen: it is told here.
            onFailed { code, msg ->
                if (code == HttpError.FEED_NOT_FOUND.code) AppToast.show(msg)
                // finish runs for every failure code; only FEED_NOT_FOUND also shows its message
                // first.
                finish()
            }
        }
        viewModel.comments.observeState(this) {
            onSuccess { binding.rvComment.models = it }
        }
        viewModel.commentCount.observeState(this) {
            onSuccess {
                // The input, reply target and hint return to a fresh comment before the list
                // reloads, so the next send is not taken as a reply.
                binding.etComment.setText("")
                replyTo = null
                binding.etComment.setHint(R.string.life_comment_hint)
                KeyboardUtils.hideKeyboard(binding.etComment)
                viewModel.loadComments(feedId)
            }
        }
    }

    override fun loadData() {
        viewModel.loadInfo(feedId)
    }
}
