/*
 * Request body with the id of the bank card to unbind, default 0.
 */
package com.gallarex.say.common.net.entity

data class BankUnBindRequest(
    val id: Int = 0,
)
