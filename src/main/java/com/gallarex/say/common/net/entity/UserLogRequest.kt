package com.gallarex.say.common.net.entity

/**
 * POST /app/log: an event (eventId, code, value) with the device context, or a plain log text.
 */
class UserLogRequest {
    var eventId: Int = 0
    var code: String? = null
    var value: String? = null
    var log: String? = null
    var deviceToken: String? = null
    var model: String? = null
    var device2: String? = null
    var device3: String? = null
    var channel: String? = null
    var osv: String? = null
    var sysV: String? = null
    var network: String? = null
    var tt_ua: String? = null
}
