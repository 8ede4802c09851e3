/*
 * Pairs a target user id with an editable remark; isCancelRemark is transient, so serializers that
 * skip transient fields omit it.
 */
package com.gallarex.say.common.net.entity

data class Remark(
        val targetUid: String,
        var remark: String,
        @Transient var isCancelRemark: Boolean = false
)
