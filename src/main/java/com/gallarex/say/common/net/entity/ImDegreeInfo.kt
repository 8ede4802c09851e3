package com.gallarex.say.common.net.entity

/**
 * Posted on ON_INTIMACY_TO_P2P: the intimacy with targetId, copied from a type 12 message.
 */
data class ImDegreeInfo(
    var targetId: String = "",
    var degree: String? = null,
    var degreeImInput: String? = null,
    var degreeIcon: String? = null,
    var degreeLevel: String? = null,
    var degreeTip: String? = null,
)
