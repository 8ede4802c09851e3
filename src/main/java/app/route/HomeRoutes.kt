/*
 * Route constants for home pages; userHomeUri ends with uid= so callers append a user id.
 */
package app.route

object HomeRoutes {
  const val homePagePath = "/home/homePage"
  const val userDetailPath = "/home/userDetail"
  const val homeFilterPath = "/home/filter"
  const val splashPath = "/app/splash"
  const val messageListPath = "/messgae/list"
  const val userHomeUri = "tata://user/home?uid="
  const val tipsPath = "/tips/tips"
  const val tipsEditPath = "/tips/edit"
}
