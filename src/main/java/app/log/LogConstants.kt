/*
 * Groups fixed string constants, including an empty one, for the log package.
 */
package app.log

object LogConstants {
    const val EMPTY = ""
    const val SCRIPT = "Script"
    const val LOGOUT = "Logout"
    const val KEFU = "Kefu"

}
