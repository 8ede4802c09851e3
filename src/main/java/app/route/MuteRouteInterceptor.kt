/*
 * Interrupts only the translucent web route whose INFO_KEY extra equals H5Urls.fePermissionUrl,
 * and only while UserManager reports isFrozen, showing the muted tip toast; everything else
 * continues. FreezeRouteInterceptor also guards the same URL, using isSuspended.
 */
package app.route

import android.content.Context
import app.config.H5Urls
import com.hefeizhigang.banai.R
import app.user.UserManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.gallarex.say.common.util.AppToast

/**
 * 禁言状态路由拦截器
 * 拦截指定的 H5 路由，在禁言状态下 Toast 提示并阻止跳转
 */
@Interceptor(
  name = "禁言跳转拦截器",
  priority = 999
)
class MuteRouteInterceptor : IInterceptor {

  fun interruptIfMuted(postcard: Postcard?, callback: InterceptorCallback?) {
    if (UserManager.instance.isFrozen) {
      AppToast.show(R.string.account_muted_tip)
      callback?.onInterrupt(RuntimeException("禁言中"))
    } else {
      callback?.onContinue(postcard)
    }
  }

  override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
    if (postcard?.path == CommonRoutes.webTranslucentPath) {
      // Safe calls keep a missing postcard or extras bundle from throwing; a resulting URL that
      // does not equal fePermissionUrl falls through and continues below.
      val url = postcard?.extras?.getString("INFO_KEY")
      if (url == H5Urls.fePermissionUrl) {
        interruptIfMuted(postcard, callback)
        return
      }
    }
    callback?.onContinue(postcard)
  }

  override fun init(context: Context?) { }
}
