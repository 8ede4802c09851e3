/*
 * Keeps one Retrofit per base URL in a concurrent map, built on first use by the caller's factory
 * and shared through a lazy singleton.
 */
package eh

import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

/**
 * The Retrofit built for each API base URL. A domain switch clears the entry of the old base, so
 * the next request builds one for the new base.
 */
class DomainCache {
    private val cache = ConcurrentHashMap<String, Retrofit>()

    /**
     * With a ConcurrentMap, getOrPut may call create more than once under contention, but only one
     * result is stored and returned.
     */
    fun get(baseUrl: String, create: (String) -> Retrofit): Retrofit =
        cache.getOrPut(baseUrl) { create(baseUrl) }

    fun clear(baseUrl: String) {
        cache.remove(baseUrl)
    }

    companion object {
        val instance: DomainCache by lazy { DomainCache() }
    }
}
