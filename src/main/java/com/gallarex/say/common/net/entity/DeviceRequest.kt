/*
 * A plain class with mutable fields, so a caller can create it empty and assign each identifier
 * when it has it; unassigned strings stay null and type stays 0.
 */
package com.gallarex.say.common.net.entity

/**
 * POST /app/gather/device: the device identifiers, filled in one by one.
 */
class DeviceRequest {
    var type: Int = 0
    var deviceToken: String? = null
    var oaid: String? = null
    var device2: String? = null
    var device3: String? = null
    var model: String? = null
    var fingerprint: String? = null
    var ua: String? = null
    var yidun_token: String? = null
    var androidId: String? = null
    var imei: String? = null
    var shumeiDevice: String? = null
}
