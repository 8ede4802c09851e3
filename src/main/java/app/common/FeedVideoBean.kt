/*
 * Immutable value holder pairing two nullable strings, compared and copied by their contents.
 */
package app.common

data class FeedVideoBean(
    val video: String?,
    val videoFirst: String?
)
