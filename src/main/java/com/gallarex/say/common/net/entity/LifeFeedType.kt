/*
 * Enumerates four feed kinds, each carrying a fixed integer code from 1 to 4.
 */
package com.gallarex.say.common.net.entity

enum class LifeFeedType(val type: Int) {
    LOVE(1), FEED(2), HOT(3), BANNER(4)
}
