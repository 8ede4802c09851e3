/*
 * A drop-down popup with a partial shadow that lists the given strings. Tapping an item passes the
 * adapter's Int value to selectListener, if one was given, and then closes the popup.
 */
package com.gallarex.say.common.dialog

import adapter.StringListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hefeizhigang.banai.R
import com.gallarex.say.common.databinding.PopupWalletTypeBinding
import com.lxj.xpopup.impl.FullScreenDialog
import com.lxj.xpopup.impl.PartShadowPopupView

@SuppressLint("ViewConstructor")
class TopPopUpView(context: Context, private val list:List<String>,private val selectListener:((Int)->Unit)?) : PartShadowPopupView(context) {
	lateinit var popupWalletTypeBinding:PopupWalletTypeBinding
	init {
		// A dialog is made here only when none exists yet; it holds this popup in a full-screen
		// dialog whose window is typed as an application panel.
		if(dialog == null){
			dialog = FullScreenDialog(context).setContent(this@TopPopUpView)
			dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
		}
	}
	override fun initPopupContent() {
		super.initPopupContent()
		// popupWalletTypeBinding is lateinit and set only here, so reading it before
		// initPopupContent runs throws.
		popupWalletTypeBinding = PopupWalletTypeBinding.bind(popupImplView)
		popupWalletTypeBinding.rvWalletType.run {
			adapter = StringListAdapter(list) {
				selectListener?.invoke(it)
				dismiss()
			}
			this.layoutManager = LinearLayoutManager(this.context,RecyclerView.VERTICAL,false)
		}


	}
	override fun getImplLayoutId() = R.layout.popup_wallet_type

}
