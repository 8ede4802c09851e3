/*
 * Route path constant for the like-history page.
 */
package app.route

object HistoryRoutes {
  const val likeHistoryPath = "/home/like/history"
}
