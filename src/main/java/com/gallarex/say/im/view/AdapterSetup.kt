/*
 * Registers ImMessageInfo with the adapter so its rows use the call-tip layout, then sets
 * CallTipBinder as the callback that runs each time a row is bound.
 */
package com.gallarex.say.im.view

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.hefeizhigang.banai.R
import java.lang.reflect.Modifier

object AdapterSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // 接口类型走 addInterfaceType，其余直接写入 typePool，均对应通话提示布局
        if (ImMessageInfo::class.java.modifiers and Modifier.INTERFACE > 0) {
            with(adapter) {
                ImMessageInfo::class.java.addInterfaceType(LayoutIdProvider(R.layout.item_call_tip))
            }
        } else {
            adapter.typePool[ImMessageInfo::class.java] = LayoutIdProviderFallback(R.layout.item_call_tip)
        }

        adapter.onBind(
            CallTipBinder
        )
    }
}
