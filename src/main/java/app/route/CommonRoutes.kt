/*
 * Route constants for common pages; reportPath and webTranslucentPath are matched by exact string
 * in the freeze and mute interceptors, so editing them changes what those block.
 */
package app.route

object CommonRoutes {
  const val reportPath = "/common/report"
  const val webTranslucentPath = "/common/webTranslucent"
  const val webTranslucent2Path = "/common/webTranslucent2"
  const val userLevelUri = "tata://user/level"
  const val systemSettingPath = "/system/setting"
  const val systemNotificationPath = "/system/notification"
  const val floatWindowPath = "/system/floatWindow"
  const val rechargePopPath = "/wallet/rechargePop"
  const val kefuPath = "/kefu"
}
