/*
 * Start-up hook with an empty body: calling it starts no SDK and has no other effect.
 */
package app.common

import android.app.Application

/**
 * The SDKs that start whether or not the user has agreed to the privacy terms. None of the SDKs in
 * this build needs that: they all wait for consent (AppInitializer).
 */
object ExtraSdkInit {
    fun init(application: Application) {
    }
}
