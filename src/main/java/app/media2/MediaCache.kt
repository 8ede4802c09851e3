package app.media2

import com.gallarex.say.common.base.BaseApplication
import java.io.File
import ne.y_2
import oe.c_2
import oe.s_2
import oe.v_2
import tc.g_2
import vd.n_2

object MediaCache {
    private val cacheLazy: Lazy<n_2> = lazy {
        // Built once, on the first get(), and then shared. Files go under the "media" folder of
        // the external cache directory.
        val evictor = s_2(CACHE_SIZE)
        val databaseProvider = g_2(BaseApplication.getInstance())
        val lruDiskCache = v_2(
            File(BaseApplication.getInstance().externalCacheDir, "media"),
            evictor,
            databaseProvider
        )

        n_2(
            c_2.d_2()
                .j(lruDiskCache)
                .p(
                    y_2.a_2(BaseApplication.getInstance())
                )
        )
    }

    fun get(): n_2 {
        return cacheLazy.value
    }

    /**
     * 512 × 1024 × 1024 = 536,870,912 bytes (512 MiB).
     */
    private const val CACHE_SIZE = 512L * 1024 * 1024
}
