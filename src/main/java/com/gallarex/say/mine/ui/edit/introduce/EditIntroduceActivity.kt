/*
 * Edits the personal introduction under the title 个人介绍, allowing at most 100 characters and
 * sending the text as EditRequest's sign.
 */
package com.gallarex.say.mine.ui.edit.introduce

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.net.entity.EditRequest
import com.gallarex.say.mine.ui.edit.EditFieldActivity

@Route(path = "/edit/introduce")
class EditIntroduceActivity : EditFieldActivity() {
    override val pageTitle = "个人介绍"
    override val maxLength = 100
    override fun request(text: String) = EditRequest(sign = text)
}
