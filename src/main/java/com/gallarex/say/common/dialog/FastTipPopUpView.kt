/*
 * Bottom popup for a FastTipItem. Each optional field of the item overrides the layout's default
 * only when it is non-null. The main button closes the popup, and the show-more link opens a web
 * page.
 */
package com.gallarex.say.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.FastTipItem
import com.lxj.xpopup.core.BottomPopupView
import app.config.AppConstants
import databinding.FastTipPopupBinding
import app.user.NavigationHelper
import click.setOnClick

/**
 * 底部提示弹窗
 */
@SuppressLint("ViewConstructor")
class FastTipPopUpView(context: Context, private val item: FastTipItem) : BottomPopupView(context) {

    private lateinit var binding: FastTipPopupBinding

    override fun onCreate() {
        super.onCreate()
        binding = FastTipPopupBinding.bind(popupImplView)
        binding.tvButton.setOnClickListener { onCloseClick(it) }
        binding.tvShowMore.apply {
            setOnClick { onShowMoreClick(it) }
            // A null show_more_text keeps the layout's default label.
            item.show_more_text?.let {
                text = it
            }
        }
        item.button_text?.let {
            binding.tvButton.text = it
        }

        item.image?.let {
            binding.ivBg.loadImage(it)
        }
    }

    private fun onShowMoreClick(view: View) {
        // Opens the web page without dismissing the popup; with a null url the tap does nothing.
        item.show_more_url?.let {
           NavigationHelper.openWebPage(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return AppConstants.Layout.popup_fast_tip
    }
}
