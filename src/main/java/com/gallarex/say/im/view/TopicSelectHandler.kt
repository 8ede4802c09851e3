/*
 * Sends the chosen topic's id, as a string, through sendCommonWords. Nothing is sent when imBean
 * or its userId is null.
 */
package com.gallarex.say.im.view

import com.gallarex.say.common.net.entity.TopicP2PFemaleBean

/**
 * 话题选择回调
 * 发送所选话题
 */
class TopicSelectHandler(private val fragment: MessageFragment) : (TopicP2PFemaleBean) -> Unit {

    override fun invoke(bean: TopicP2PFemaleBean) {
        fragment.imBean?.userId?.let { uid ->
            fragment.viewModel.sendCommonWords(uid, bean.id.toString())
        }
    }
}
