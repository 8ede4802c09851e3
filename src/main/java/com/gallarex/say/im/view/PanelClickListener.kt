/*
 * A click handler that acts only on the panel-trigger view. It hides the guide and header, shows
 * the panel container and input bar, and binds the panel list to the grid adapter. After a 100 ms
 * delay, it asks the fragment to scroll to the bottom.
 */
package com.gallarex.say.im.view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.AppRes.ResourceIds

/**
 * 面板点击监听器
 * 点击面板入口时，切换布局并展示面板列表
 */
class PanelClickListener(private val fragment: MessageFragment) : (View?) -> Unit {

    override fun invoke(view: View?) {
        if (view!!.id == ResourceIds.panelTrigger) {
            fragment.binding.guideView.visibility = View.GONE
            fragment.binding.panelContainer.visibility = View.VISIBLE
            fragment.binding.inputBar.visibility = View.VISIBLE
            fragment.binding.headerLayout.visibility = View.GONE

            val recyclerView = fragment.binding.root.findViewById<RecyclerView>(ResourceIds.panelList)

            // The grid uses eight columns. The layout manager and the adapter are replaced on
            // every trigger click.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 8)
            recyclerView.adapter = fragment.gridAdapter

            // 延迟滚动到底部
            fragment.binding.root.postDelayed({ postScrollToBottom(fragment) }, 100)
        }
    }

    private companion object {
        fun postScrollToBottom(fragment: MessageFragment) {
            fragment.scrollToBottom()
        }
    }
}
