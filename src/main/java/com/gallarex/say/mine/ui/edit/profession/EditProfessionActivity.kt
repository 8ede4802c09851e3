/*
 * Edits the profession under the title 职业, allowing at most 10 characters and sending the text as
 * EditRequest's career.
 */
package com.gallarex.say.mine.ui.edit.profession

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.net.entity.EditRequest
import com.gallarex.say.mine.ui.edit.EditFieldActivity

@Route(path = "/edit/profession")
class EditProfessionActivity : EditFieldActivity() {
    override val pageTitle = "职业"
    override val maxLength = 10
    override fun request(text: String) = EditRequest(career = text)
}
