/*
 * One lazily built Moshi whose KotlinJsonAdapterFactory reads Kotlin classes by reflection,
 * default parameter values included.
 */
package app.common

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The app's Moshi, for the socket payloads read with Moshi adapters.
 */
object MoshiUtil {
    val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
}
