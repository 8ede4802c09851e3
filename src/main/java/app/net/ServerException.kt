package app.net

import java.io.IOException

/**
 * A reply whose {code,msg,data} envelope carries a code other than 200. ApiClient throws it with
 * the server's code and msg; BaseRepository turns it into an ApiFailedResponse.
 */
class ServerException(val code: Int?, val msg: String?) : IOException(msg)
