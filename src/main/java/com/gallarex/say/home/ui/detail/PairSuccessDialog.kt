package com.gallarex.say.home.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import databinding.PairSuccessBinding
import com.gallarex.say.common.extension.loadImage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import click.ClickUtil
import com.hefeizhigang.banai.R

/**
 * 配对成功弹窗
 *
 * 当用户之间形成连接关系时显示的成功提示弹窗。
 * 支持显示双方头像、发送操作和自定义关闭回调。
 *
 * @property leftHead 左侧用户头像URL或路径
 * @property rightHead 右侧用户头像URL或路径
 * @property onSendAction 用户点击发送按钮时的回调函数
 */
@SuppressLint("ViewConstructor")
open class PairSuccessDialog(
    context: Context,
    private val leftHead: String,
    private val rightHead: String,
    private val onSendAction: () -> Unit
) : CenterPopupView(context) {

    companion object {
        /**
         * 静态方法：显示配对成功弹窗
         *
         * @param context Android上下文
         * @param leftHead 左侧用户头像URL或路径
         * @param rightHead 右侧用户头像URL或路径
         * @param onSendAction 发送按钮点击回调
         * @param onDismiss 弹窗关闭回调
         */
        fun show(
            context: Context,
            leftHead: String,
            rightHead: String,
            onSendAction: () -> Unit,
            onDismiss: () -> Unit
        ) {
            // Outside touches and the back key cannot close this popup, so only the send and close
            // buttons dismiss it.
            val popupView = XPopup.Builder(context)
                .dismissOnTouchOutside(false) // 禁止点击外部消失
                .dismissOnBackPressed(false) // 禁止回退键消失
                .setPopupCallback(DismissListener(onDismiss)) // 设置弹窗回调
                .asCustom(
                    PairSuccessDialog(context, leftHead, rightHead, onSendAction)
                )

            popupView.show()
        }

        /**
         * 弹窗消失监听器实现
         * 简单封装dismiss回调，提供统一的弹窗消失处理
         */
        private class DismissListener(
            private val onDismiss: () -> Unit
        ) : com.lxj.xpopup.interfaces.SimpleCallback() {

            /**
             * This runs on every dismiss path, including after the send button. So onDismiss fires
             * after onSendAction.
             */
            override fun onDismiss(popupView: BasePopupView?) {
                onDismiss()
            }
        }
    }

    /**
     * View绑定实例
     */
    private var _binding: PairSuccessBinding? = null

    /**
     * 获取View绑定实例
     *
     * @return 绑定对象
     * @throws NullPointerException 如果绑定已清空
     */
    val binding: PairSuccessBinding
        get() = _binding!!

    /**
     * 弹窗创建回调
     *
     * 在弹窗视图创建后被调用，完成以下初始化：
     * 1. 绑定视图
     * 2. 加载用户头像
     * 3. 设置按钮点击事件
     */
    override fun onCreate() {
        super.onCreate()

        // 绑定View对象
        _binding = PairSuccessBinding.bind(popupImplView)

        // 加载用户头像
        binding.ivLeftHead.loadImage(leftHead)
        // Both avatars load once here, so the heads passed at construction are the only ones
        // shown.
        binding.ivRightHead.loadImage(rightHead)

        // 设置发送按钮点击事件
        ClickUtil.setOnClick(
            view = binding.sendButton,
            click = {
                onSendAction() // 执行发送回调
                dismiss() // 关闭弹窗
            }
        )

        // 设置关闭按钮点击事件
        binding.closeButton.setOnClickListener {
            // Closing skips onSendAction, but the onDismiss callback still runs.
            dismiss() // 直接关闭弹窗
        }
    }

    /**
     * 弹窗销毁回调
     *
     * 在弹窗即将销毁时被调用，清理资源。
     */
    override fun onDestroy() {
        super.onDestroy()
        // After this, reading binding throws, so nothing may touch binding once the popup is
        // destroyed.
        _binding = null // 清空View绑定
    }

    /**
     * 获取弹窗实现布局ID
     *
     * 提供自定义弹窗的布局资源ID。
     *
     * @return 布局资源ID (R.layout.pair_success)
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pair_success
    }
}
