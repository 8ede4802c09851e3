/*
 * Compile-time constants holding the IM app id and the call service's app id and sign; as const
 * vals, their values are inlined into every place that reads them.
 */
package app.common

/**
 * The app's keys with the IM and call services. The values are placeholders: the real keys are the
 * vendors', and the stand-ins in stubs/ take any.
 */
object AppConfig {
    /** Tencent IM SDKAppID (a number). */
    const val appId = "0"

    /** Zego app id and app sign. */
    const val appNumber = 0L
    const val appSecret = "YOUR_ZEGO_APP_SIGN"
}
