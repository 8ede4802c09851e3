/*
 * Reuses VideoChatActivity whole and switches it to voice only by overriding isVideo to false.
 */
package com.gallarex.say.im.view

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The voice call screen (/audio/chat): the call screen without camera, preview and beauty panel.
 */
@Route(path = "/audio/chat")
class AudioChatActivity : VideoChatActivity() {
    override val isVideo = false
}
