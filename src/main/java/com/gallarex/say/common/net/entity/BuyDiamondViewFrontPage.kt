/*
 * Each constant exposes its own name as the read-only frontPage property.
 */
package com.gallarex.say.common.net.entity

/**
 * Where a recharge was started from; each value is its constant name.
 */
enum class BuyDiamondViewFrontPage(val frontPage: String) {
    UNKNOWN_GO("UNKNOWN_GO"),
    WALLET_GO("WALLET_GO"),
    MINE_ICON_GO("MINE_ICON_GO"),
    SMALL_NOTE_GO("SMALL_NOTE_GO"),
}
