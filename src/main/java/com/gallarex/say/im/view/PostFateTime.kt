/*
 * Lets a MessageFragment send a fate-time text to every LiveEventBus observer of this key.
 */
package com.gallarex.say.im.view

import com.jeremyliao.liveeventbus.LiveEventBus

internal fun MessageFragment.postFateTime(time: String) {
    // Listeners must subscribe with this exact key string to receive time.
    LiveEventBus.get<String>("UPDATE_1V1_FATE_TIME").post(time)
}
