/*
 * Outcome of a poster face check: one good case, three errors, serializable.
 */
package app.media

import java.io.Serializable

enum class PosterStatus : Serializable {
    POSTER_RIGHT_FACE,
    POSTER_ERROR_NO_FACE,
    POSTER_ERROR_ROTATE_FACE,
    POSTER_ERROR_INCOMPLETE_FACE
}
