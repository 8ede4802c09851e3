/*
 * A bottom popup that lists Platform accounts by their account text. The caller passes the list
 * and a callback to show, which builds the popup through XPopup. When XPopup inflates the layout
 * from getImplLayoutId, onCreate binds it and fills the RecyclerView with the data. Tapping a row
 * marks that row's select icon, passes its Platform to the callback, and then dismisses the popup.
 */
package com.gallarex.say.mine.ui.bind.view

import android.content.Context
import android.widget.ImageView
import com.gallarex.say.common.base.BaseBottomPopupView
import com.gallarex.say.common.base.popupNavigationBarColor
import com.gallarex.say.common.net.entity.Platform
import com.lxj.xpopup.core.BasePopupView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import res.AppResources
import xk.DialogChooseAliBinding
import xk.ItemChooseAliBinding

class ChooseAliDialog(
    context: Context,
    val data: List<Platform>,
    val onItemClick: (Platform) -> Unit = {},
) : BaseBottomPopupView(context) {
    // This is assigned only in onCreate, so any read before the popup is created throws an
    // uninitialized-property error.
    private lateinit var binding: DialogChooseAliBinding
    override fun onCreate() {
        super.onCreate()
        binding = DialogChooseAliBinding.bind(popupImplView)
        binding.recyclerView.apply {
            // Setup registers the row type and handlers first, and models is assigned after it, so
            // the rows are bound by the handlers defined here.
            linear().setup {
                addType<Platform>(AppResources.LayoutRes.item_choose_ali)
                onBind {
                    val model = getModel<Platform>()
                    val layoutBinding =
                        getBinding<ItemChooseAliBinding>()
                    layoutBinding.tvAccount.text = model.account
                }
                // The callback runs before dismiss, so it still gets the Platform while the popup
                // is on screen.
                onClick(AppResources.IdRes.item_layout) {
                    // Looked up on the tapped row
                    itemView.findViewById<ImageView>(AppResources.IdRes.iv_select).isSelected = true
                    val bean = getModel<Platform>()
                    onItemClick(bean)
                    this@ChooseAliDialog.dismiss()
                }
            }
        }.models = data
    }


    override fun getImplLayoutId() = AppResources.LayoutRes.dialog_choose_ali

    companion object {
        /**
         * Dragging is off, so the popup closes through a row tap or other dismiss paths. The
         * returned BasePopupView lets the caller dismiss it later.
         */
        fun show(
            context: Context,
            data: List<Platform>,
            onItemClick: (Platform) -> Unit = {}
        ): BasePopupView =
            XPopup.Builder(context).enableDrag(false).isLightStatusBar(true).navigationBarColor(popupNavigationBarColor())
                .isLightNavigationBar(true).hasShadowBg(true)
                .asCustom(
                    ChooseAliDialog(context, data, onItemClick)
                ).show()
    }
}
