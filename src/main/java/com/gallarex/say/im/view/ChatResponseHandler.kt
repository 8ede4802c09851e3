/*
 * Applies a chat response to MessageFragment by copying nickname and avatar onto imBean and
 * storing the response. On the first load only, it sets chat abilities and shows the video guide
 * text for three seconds. It scrolls to the bottom only when isFirstLoad() is false, and every
 * call then reruns the topic, fate and bottom view setup.
 */
package com.gallarex.say.im.view

import android.view.View

import com.gallarex.say.common.net.entity.ImChatResponse

internal class ChatResponseHandler(
    private val fragment: MessageFragment,
) : (ImChatResponse) -> Unit {
    
    override fun invoke(imChat: ImChatResponse) {
        handleChatResponse(imChat)
    }
    
    private fun handleChatResponse(imChat: ImChatResponse) {
        fragment.imBean?.nickName = imChat.nickname
        fragment.imBean?.faceUrl = imChat.avatar
        fragment.setChatResponse(imChat)
        
        if (fragment.isFirstLoad()) {
            fragment.setFirstLoad(false)
            // Each ability is true only when its field equals 1, so 0 or 2 both turn it off.
            fragment.updateChatAbility(
                imChat.isAllowChat == 1,
                imChat.isEnableVoiceCall == 1,
                imChat.isEnableVideoCall == 1,
                true
            )
            
            if (!imChat.videoCardDesc.isNullOrEmpty()) {
                fragment.binding.tvVideoFreeGuide.let { view ->
                    view.visibility = View.VISIBLE
                    view.text = imChat.videoCardDesc
                }
                // After 3000 ms the guide is hidden, but only if the fragment is still added by
                // then.
                fragment.binding.root.postDelayed({ hideFreeGuide(fragment) }, 3000L)
            } else {
                fragment.binding.tvVideoFreeGuide.visibility = View.GONE
            }
        }
        
        fragment.getListChangeCallback()?.onRangeChanged(4, 1)
        
        // This is read after the first-load branch, so it reflects setFirstLoad(false) when that
        // branch ran.
        if (!fragment.isFirstLoad()) {
            fragment.scrollToBottom()
        }
        fragment.initTopicView()
        fragment.initFateView()
        fragment.initBottomView()
    }
    
    private fun hideFreeGuide(fragment: MessageFragment) {
        if (fragment.isAdded) {
            fragment.binding.tvVideoFreeGuide.visibility = View.GONE
        }
    }
}
