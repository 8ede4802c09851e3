/*
 * Route path constants for profile, settings, verification and account-binding pages.
 * FreezeRouteInterceptor matches nine of them by exact string: permission, private and message
 * settings, bind account, user edit, black, teenager mode, real header and real name. Changing one
 * of those values changes what a suspended account can open.
 */
package app.route

object MineRoutes {
  const val editTagPath = "/edit/tag"
  const val editProfessionPath = "/edit/profession"
  const val userFeedbackPath = "/user/feedback"
  /**
   * Unlike the others this value ends with a slash; the freeze interceptor compares it exactly, so
   * it must stay identical to the path used when navigating.
   */
  const val permissionSettingPath = "/permission/setting/"
  const val messageSettingPath = "/messgae/setting"
  const val privateSettingPath = "/private/setting"
  const val realHeaderPath = "/user/realHeader"
  const val authorizationResultPath = "/authorization/result"
  const val mineEffectPath = "/mine/effect"
  const val mineGlSurfacePath = "/mine/glsurface"
  const val figureAuthPath = "/user/figureAuth"
  const val seeMePath = "/see/me"
  const val bindPhonePath = "/to/bindPhone"
  const val realCenterPath = "/mine/realCenter"
  const val briveVexPath = "/mine/briveVex"
  const val charmPriceListPath = "/mine/charmPriceList"
  const val charmLevelRecordPath = "/mine/charmLevelRecord"
  const val reportCenterPath = "/mine/reportCenter"
  const val reportDetailPath = "/mine/reportDetail"
  const val taskPath = "/mine/task"
  const val vipPath = "/mine/vip"
  const val mineSettingPath = "/mine/setting"
  const val realNamePath = "/user/realName"
  const val completeCertificationPath = "/mine/completeCertification"
  const val bindAccountPath = "/mine/bindAccount"
  const val bindAliPath = "/mine/bindAli"
  const val setPasswordPath = "/mine/setPassword"
  const val teenagerModePath = "/mine/teenagerMode"
  const val blackPath = "/mine/black"
  const val aboutPath = "/mine/about"
  const val userEditPath = "/user/edit"
  const val switchBannerPath = "/edit/switchBanner"
  const val introducePath = "/edit/introduce"
  const val editLifePath = "/edit/life"
  const val editInfoPath = "/edit/info"
  const val editNicknamePath = "/edit/nickname"
  const val hidePath = "/mine/hide"
  const val hideListPath = "/mine/hidelist"
}
