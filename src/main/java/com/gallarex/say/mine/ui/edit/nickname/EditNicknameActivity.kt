package com.gallarex.say.mine.ui.edit.nickname

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.net.entity.EditRequest
import com.gallarex.say.mine.ui.edit.EditFieldActivity

@Route(path = "/edit/nickname")
class EditNicknameActivity : EditFieldActivity() {
    override val pageTitle = "昵称"
    override val maxLength = 12
    override fun request(text: String) = EditRequest(nickname = text)
}
