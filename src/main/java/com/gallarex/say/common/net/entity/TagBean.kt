/*
 * Tag with a name and integer type; companion constants hold 1 and 2.
 */
package com.gallarex.say.common.net.entity

data class TagBean(
    val name: String,
    val type: Int
) {

    companion object {
        const val VOICE_TYPE = 2
        const val VIDEO_TYPE = 1

    }

}
