/*
 * Login route constants; loginGroup is a bare group name, not a path, and loginCoverPath is exempt
 * from TopPriorityInterceptor's in-call event.
 */
package app.route

object LoginRoutes {
  const val loginGroup = "login"
  const val loginCoverPath = "/login/loginCover"
  const val phoneLoginPath = "/login/phoneLogin"
  const val userProtocolPath = "/login/userProtocol"
  const val phoneVerifyPath = "/login/phoneVerify"
  const val phoneCodePath = "/login/phoneCode"
  const val loginInfoPath = "/login/info"
  const val cancelAccountPath = "/cancel/account"
}
