/*
 * Runs first of the three interceptors, since ARouter orders them by ascending priority, and never
 * blocks: it always continues the route. When the user has the premium or live-on flag and a video
 * or audio chat is active, it first posts true on VGA_TO_OTHER_PAGE_EVENT.
 */
package app.route

import android.content.Context
import app.user.ActivityStack
import app.user.UserManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 最高优先级路由拦截器
 *
 * 满足条件时，跳转到通话页和登录页以外的页面会发送 VGA_TO_OTHER_PAGE_EVENT 事件
 */
@Interceptor(
  name = "最高优先级拦截器",
  priority = 1
)
class TopPriorityInterceptor : IInterceptor {

  override fun process(
    postcard: Postcard?,
    callback: InterceptorCallback?
  ) {
    val user = UserManager.instance

    if (
      (user.isPremiumFlag || user.isLiveOnFlag) &&
      (ActivityStack.instance.isVideoChatting() || ActivityStack.instance.isAudioChatting())
    ) {
      // 通话页和登录页不发送事件
      if (postcard?.path != ImRoutes.videoChatPath && postcard?.path != ImRoutes.audioChatPath &&
        postcard?.path != LoginRoutes.loginCoverPath
      ) {
        LiveEventBus.get<Boolean>("VGA_TO_OTHER_PAGE_EVENT")
          .post(true)
      }
      callback?.onContinue(postcard)
      return
    }

    callback?.onContinue(postcard)
  }

  override fun init(context: Context?) {
    // do nothing
    // 当前拦截器不需要初始化操作
  }
}
