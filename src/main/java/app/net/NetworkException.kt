package app.net

import java.io.IOException

/**
 * A request that could not reach the server.
 */
class NetworkException(message: String?) : IOException(message)
