/*
 * Adds a recording ARouter pretreatment provider by writing it into ARouter's internal tables
 * through reflection. Every navigation then passes through onPretreatment, which appends its path
 * to a shared list and returns true so the navigation proceeds. install clears the list, so each
 * test sees only its own paths.
 */
package com.hefeizhigang.banai

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import java.util.Collections

/**
 * Records the path of every ARouter navigation the app asks for (ARouter's pretreatment hook, which
 * lets each one go on), so a test can see a navigation whose screen is not in this build.
 */
class RouteRecorder : PretreatmentService {

    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        paths += postcard.path
        return true
    }

    override fun init(context: Context?) {}

    companion object {
        /**
         * A synchronized list, because navigations may run on ARouter's own threads while the test
         * reads it.
         */
        val paths: MutableList<String> = Collections.synchronizedList(mutableListOf())

        /** Hooks the recorder into ARouter's tables (after the app's start, which clears them). */
        fun install() {
            paths.clear()
            val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
            fun <T> table(name: String): MutableMap<Any, T> =
                @Suppress("UNCHECKED_CAST")
                (warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<Any, T>)
            // A provider entry for this class. The same meta is indexed under
            // PretreatmentService's name, where a lookup of that service finds it, and under its
            // own path.
            val meta = RouteMeta.build(RouteType.PROVIDER, RouteRecorder::class.java, "/test/routeRecorder", "test", null, -1, Int.MIN_VALUE)
            table<RouteMeta>("providersIndex")[PretreatmentService::class.java.name] = meta
            table<RouteMeta>("routes")["/test/routeRecorder"] = meta
        }
    }
}
