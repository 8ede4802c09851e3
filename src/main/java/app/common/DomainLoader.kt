/*
 * Downloads a domain list with a single asynchronous GET and reports either the body or an error
 * text through DomainCallback. Both callback methods run on OkHttp's worker thread, so a caller
 * that touches views must switch to the main thread itself.
 */
package app.common

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

interface DomainCallback {
    /** The body of the domain list (the JSON of HttpDomainBean). */
    fun onDomainConfig(domainsJson: String)

    fun error(error: String)
}

/**
 * Fetches the domain list that the service-check failover reads (DomainConfig.domainConfigUrl):
 * a plain GET outside ApiClient, answered on OkHttp's thread.
 */
object DomainLoader {
    /**
     * One lazily built client serves every fetch and shares its connection pool and dispatcher.
     */
    private val client by lazy { OkHttpClient() }

    fun fetchDomains(url: String, callback: DomainCallback) {
        // An invalid URL makes Request.Builder throw; this is reported through error and nothing
        // is sent.
        val request = runCatching { Request.Builder().url(url).build() }.getOrElse {
            callback.error(it.message ?: url)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.error(e.message ?: e.javaClass.simpleName)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, so the body has to be read inside it.
                response.use {
                    // A success with no body reports an empty string rather than an error.
                    if (it.isSuccessful) callback.onDomainConfig(it.body?.string().orEmpty())
                    else callback.error("HTTP ${it.code}")
                }
            }
        })
    }
}
