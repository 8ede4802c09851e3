/*
 * A map subclass that only its constructor fills.
 */
package com.gallarex.say.common.net.entity

/**
 * The query of GET /sms/send and /sms/sendfornologin. The services take a query map, so the
 * request is that map. Callers name the phone phone or phoneNumber and the token watchToken or
 * watchManToken; each pair goes out under one key (phone, watchManToken). Unset values are left
 * out.
 */
class PhoneCodeRequest(
    type: Int? = null,
    phone: String? = null,
    watchToken: String? = null,
    phoneNumber: String? = null,
    watchManToken: String? = null,
    siteKey: Int? = null,
) : HashMap<String, Any>() {
    /**
     * When both names of a pair are given, the first one wins: phone over phoneNumber, and
     * watchToken over watchManToken. For example, a null phone with phoneNumber set gives the key
     * phone with phoneNumber's value.
     */
    init {
        type?.let { put("type", it) }
        (phone ?: phoneNumber)?.let { put("phone", it) }
        (watchToken ?: watchManToken)?.let { put("watchManToken", it) }
        siteKey?.let { put("siteKey", it) }
    }
}
