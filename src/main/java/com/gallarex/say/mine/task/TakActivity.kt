/*
 * Shows a task list screen. loadData asks the view model for tasks, and observeState turns a
 * successful result into up to two section rows, rookie then daily. Each section row then sets up
 * a nested list of its own task items. Items are tagged with localType 0 or 1 so that the inner
 * rows pick rookie or daily colours. An error or failure shows the no-network layout, whose retry
 * button calls loadTask again.
 */
package com.gallarex.say.mine.task

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import app.account.VipChargeViewModel
import app.common.DisplayUtil
import click.setOnClick
import app.user.RouteDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.TaskBean
import com.gallarex.say.common.net.entity.TaskItemBean
import com.gallarex.say.common.net.entity.TaskTempBean
import com.hefeizhigang.banai.R
import com.gallarex.say.mine.databinding.ActivityTakBinding
import com.gallarex.say.mine.databinding.ItemTaskChildBinding
import com.gallarex.say.mine.databinding.ItemTaskParentBinding

@Route(path = "/mine/task")
class TakActivity : BaseActivity<ActivityTakBinding>() {

    private val viewModel by viewModels<VipChargeViewModel>()

    private var task: TaskBean? = null

    override fun initView() {
        // Pads the title bar down by the status bar height so that its content sits below the
        // status bar.
        binding.titleBar.setPadding(
            0,
            DisplayUtil.getStatusBarHeight(this),
            0,
            0
        )
        initTaskList()
    }

    private fun initTaskList() {
        // The outer list holds one TaskTempBean per non-empty task group, so it has zero, one or
        // two rows.
        binding.rvList.linear().setup {
            addType<TaskTempBean>(R.layout.item_task_parent)
            onBind {
                val model = getModel<TaskTempBean>()
                val bind = getBinding<ItemTaskParentBinding>()

                // observeState sets type 0 for the rookie group, and any other value gets the
                // daily heading.
                if (model.type == 0) {
                    bind.titleText.text = "新手任务"
                } else bind.titleText.text = "日常任务"
                // The inner adapter is set up again on every bind of a parent row, and its models
                // are replaced with that group's items.
                bind.rvTaskChild.linear().setup {
                    addType<TaskItemBean>(R.layout.item_task_child)
                    onBind {
                        val model = getModel<TaskItemBean>()
                        val bind = getBinding<ItemTaskChildBinding>()

                        val title = model.title
                        // 单次任务或单位为 "3" 的任务不显示进度
                        val text = if (model.total == 1 || model.unit == "3") {
                            title
                        } else {
                            title + "(${model.progress}/${model.total})"
                        }

                        bind.title.text = text
                        bind.desc.text = model.desc
                        // The amount and unit are joined right after a plus sign with no
                        // separator.
                        bind.amount.text = "+" + model.amount + model.unit
                        // localType is assigned in observeState. 0 selects the rookie colours, and
                        // any other value selects the daily ones.
                        if (model.localType == 0) {
                            bind.amount.setTextColor(Color.parseColor("#FF3377"))
                            bind.container.setBackgroundResource(R.drawable.reward_bg_rookie)
                        } else {
                            bind.amount.setTextColor(Color.parseColor("#E645E6"))
                            bind.container.setBackgroundResource(R.drawable.reward_bg_daily)
                        }

                        // The status view picks one of four backgrounds, chosen by finished state
                        // crossed with localType.
                        if (model.isFinished) {
                            bind.statusView.text = "已完成"
                            if (model.localType == 0) {
                                bind.statusView.setBackgroundResource(R.drawable.done_bg_rookie)
                            } else {
                                bind.statusView.setBackgroundResource(R.drawable.done_bg_daily)
                            }
                        } else {
                            bind.statusView.text = "去完成"
                            if (model.localType == 0) {
                                bind.statusView.setBackgroundResource(R.drawable.todo_bg_rookie)
                            } else {
                                bind.statusView.setBackgroundResource(R.drawable.todo_bg_daily)
                            }
                        }

                    }
                    // Tapping the item_click view passes that row's uri to RouteDispatcher.
                    onClick(R.id.item_click){
                        RouteDispatcher.routeToPage(getModel<TaskItemBean>().uri)
                    }
                }.models = model.list
            }
        }
    }

    override fun setupStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    override fun createBinding(): ActivityTakBinding {
        return ActivityTakBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        // The result is not returned here. It arrives through viewModel.task, which observeState
        // listens to.
        viewModel.loadTask()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeState() {
        // The success, error and failure callbacks all run with this activity as the lifecycle
        // owner.
        viewModel.task.observeState(this) {
            onSuccess {
                updateNoNetworkView(false)
                task = it
                val list = mutableListOf<TaskTempBean>()
                // localType 决定子列表使用新手或日常任务的配色
                if (it.rookie.isNotEmpty()) {
                    // Empty groups are skipped. If both are empty, the outer list is set to an
                    // empty list and the no-network view stays hidden.
                    list.add(TaskTempBean().apply {
                        // The inner it shadows the response. It is each task item, and the items
                        // from the response are changed in place.
                        it.rookie.forEach {
                            it.localType = 0
                        }
                        type = 0
                        this.list = it.rookie
                    })
                }
                if (it.daily.isNotEmpty()) {
                    list.add(TaskTempBean().apply {
                        it.daily.forEach {
                            it.localType = 1
                        }
                        type = 1
                        this.list = it.daily
                    })
                }
                // Replaces the outer models, and each parent row then rebuilds its child list on
                // bind.
                binding.rvList.models = list
            }
            // Errors and failures are handled alike: both show the no-network layout.
            onError { code, msg ->
                updateNoNetworkView(true)
            }
            onFailure {
                updateNoNetworkView(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs on every result, so the retry listener is set again each time. A retry only reloads,
     * and its outcome comes back through observeState.
     */
    private fun updateNoNetworkView(show: Boolean) {
        binding.noNetworkLayout.root.visibility = if (show) View.VISIBLE else View.GONE
        // 无网络界面重试点击事件
        binding.noNetworkLayout.retryView.setOnClick { viewModel.loadTask() }
    }

}
