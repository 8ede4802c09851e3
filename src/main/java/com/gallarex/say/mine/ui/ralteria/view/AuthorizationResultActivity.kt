/*
 * Shows whether real-person verification passed, based on the user state at the moment the page
 * opens.
 */
package com.gallarex.say.mine.ui.ralteria.view

import com.alibaba.android.arouter.facade.annotation.Route
import app.user.UserManager
import com.gallarex.say.common.base.BaseActivity
import databinding.AuthorizationResultBinding

/** The outcome of real-person verification as the user's state holds it; done closes the page. */
@Route(path = "/authorization/result")
class AuthorizationResultActivity : BaseActivity<AuthorizationResultBinding>() {

    override fun createBinding() = AuthorizationResultBinding.inflate(layoutInflater)

    override fun initView() {
        // The flag is read only in initView, so the text does not change while this page stays
        // open.
        binding.tvResult.text = if (UserManager.getInstance().isRealPortraitVerified) "真人认证成功" else "真人认证未通过"
        binding.btnDone.setOnClickListener { finish() }
    }
}
