/*
 * Blocks navigation to a fixed set of routes while UserManager reports the account as suspended,
 * showing a toast and interrupting the route; every other route passes through. process picks the
 * case by exact path match, and for the translucent web route it also compares the INFO_KEY extra
 * against listed H5 addresses. Each path through process ends in exactly one onContinue or
 * onInterrupt call, which ARouter needs to resume or stop the navigation.
 */
package app.route

import android.content.Context
import app.config.H5Urls
import com.hefeizhigang.banai.R
import app.user.CommonConfigManager
import app.user.UserManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.gallarex.say.common.util.AppToast

/**
 * 冻结状态路由拦截器
 * 拦截指定路由，在冻结状态下 Toast 提示并阻止跳转
 */
@Interceptor(
  name = "冻结跳转拦截器",
  priority = 1000
)
class FreezeRouteInterceptor : IInterceptor {

  /**
   * Decides the outcome once a route is known to be guarded: suspended users get the tip toast
   * before the interrupt, others continue unchanged.
   */
  fun interruptIfFrozen(postcard: Postcard?, callback: InterceptorCallback?) {
    if (UserManager.instance.isSuspended) {
      AppToast.show(R.string.account_frozen_tip)
      callback?.onInterrupt(RuntimeException("冻结中"))
    } else {
      callback?.onContinue(postcard)
    }
  }

  override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
    when (postcard?.path) {
      // H5 路由：仅拦截指定的 URL
      CommonRoutes.webTranslucentPath -> {
        // The non-null assertion holds because the path just matched a non-null constant. Only the
        // listed URLs are guarded; a null or unlisted URL leaves the when without returning and
        // continues below. The withdrawal URL is read from the cached app config on each call, and
        // with no cached config that comparison is false.
        val url = postcard!!.extras.getString("INFO_KEY")
        if (url != null && (url == H5Urls.inviteUrl || url == H5Urls.reportRecordUrl ||
          url == H5Urls.taskUrl || url == H5Urls.fePermissionUrl ||
          url == CommonConfigManager.readCachedAppConfig()?.withdrawalWay?.url)
        ) {
          interruptIfFrozen(postcard, callback)
          return
        }
      }
      // 充值
      "/wallet/topup" -> { interruptIfFrozen(postcard, callback); return }
      // 权限设置
      MineRoutes.permissionSettingPath -> { interruptIfFrozen(postcard, callback); return }
      // 兑换
      "/wallet/exchange" -> { interruptIfFrozen(postcard, callback); return }
      // 隐私设置
      MineRoutes.privateSettingPath -> { interruptIfFrozen(postcard, callback); return }
      // 常用词
      ImRoutes.addCommonWordsPath -> { interruptIfFrozen(postcard, callback); return }
      // 绑定账户
      MineRoutes.bindAccountPath -> { interruptIfFrozen(postcard, callback); return }
      // 举报
      CommonRoutes.reportPath -> { interruptIfFrozen(postcard, callback); return }
      // 消息设置
      MineRoutes.messageSettingPath -> { interruptIfFrozen(postcard, callback); return }
      // 编辑资料
      MineRoutes.userEditPath -> { interruptIfFrozen(postcard, callback); return }
      // 发布动态
      LifeRoutes.lifePublishPath -> { interruptIfFrozen(postcard, callback); return }
      // 动态选择
      LifeRoutes.lifeSelectPath -> { interruptIfFrozen(postcard, callback); return }
      // 黑名单
      MineRoutes.blackPath -> { interruptIfFrozen(postcard, callback); return }
      // 青少年模式
      MineRoutes.teenagerModePath -> { interruptIfFrozen(postcard, callback); return }
      // 钱包
      "/wallet/teller" -> { interruptIfFrozen(postcard, callback); return }
      // 真人头像
      MineRoutes.realHeaderPath -> { interruptIfFrozen(postcard, callback); return }
      // 实名认证
      MineRoutes.realNamePath -> { interruptIfFrozen(postcard, callback); return }
    }

    // Reached for unlisted paths, a null postcard, and translucent web routes whose URL is not
    // listed.
    callback?.onContinue(postcard)
  }

  override fun init(context: Context?) { }
}
