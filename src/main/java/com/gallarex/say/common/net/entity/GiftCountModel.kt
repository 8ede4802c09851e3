/*
 * Holds a mutable count, index and select flag, starting at 0, 0, false.
 */
package com.gallarex.say.common.net.entity

class GiftCountModel {
    var count = 0
    var index = 0
    var select = false
}
