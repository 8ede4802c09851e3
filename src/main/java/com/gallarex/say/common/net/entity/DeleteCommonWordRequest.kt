/*
 * Holds one id, 0 when unset, as a delete request body.
 */
package com.gallarex.say.common.net.entity

data class DeleteCommonWordRequest(
    val id: Int = 0,
)
