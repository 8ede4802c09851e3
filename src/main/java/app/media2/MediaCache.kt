/*
 * Builds, on first use, one shared media source factory that reads through a disk cache in the
 * "media" folder under the external cache directory, and fetches cache misses from the default
 * upstream data source. Because the cache is created inside the lazy holder, SimpleCache, which
 * locks its folder, is built once, and every get() returns that same factory.
 */
package app.media2

import com.gallarex.say.common.base.BaseApplication
import java.io.File
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

object MediaCache {
    private val cacheLazy: Lazy<DefaultMediaSourceFactory> = lazy {
        val evictor = LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
        val databaseProvider = StandaloneDatabaseProvider(BaseApplication.getInstance())
        val lruDiskCache = SimpleCache(
            File(BaseApplication.getInstance().externalCacheDir, "media"),
            evictor,
            databaseProvider
        )

        DefaultMediaSourceFactory(
            CacheDataSource.Factory()
                .setCache(lruDiskCache)
                .setUpstreamDataSourceFactory(
                    DefaultDataSource.Factory(BaseApplication.getInstance())
                )
        )
    }

    fun get(): DefaultMediaSourceFactory {
        return cacheLazy.value
    }

    /**
     * 512 × 1024 × 1024 = 536,870,912 bytes (512 MiB). Once the cache grows past this size, the
     * evictor removes the least recently used content.
     */
    private const val CACHE_SIZE = 512L * 1024 * 1024
}
