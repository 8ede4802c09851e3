/*
 * Shows the user's completed identity certification. initData asks the shared UserInfoViewModel to
 * refresh, and when userBaseInfo reports success, initObserver fills in the ID-card name and
 * number and loads the ID-card avatar.
 */
package com.gallarex.say.mine.ui.certification.view

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.loadImage
import databinding.CompleteCertificationBinding
import app.common.ResourceUtils
import app.user.UserInfoViewModel

@Route(path = "/mine/completeCertification")
class CompleteCertificationActivity : BaseActivity<CompleteCertificationBinding>() {

    val viewModel by viewModels<UserInfoViewModel>()

    override fun getViewBinding(): CompleteCertificationBinding {
        return CompleteCertificationBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData() {
        viewModel.refreshUserInfo()
    }

    override fun initObserver() {
        // This block handles only the success state, so the views keep their layout defaults until
        // a successful result arrives.
        viewModel.userBaseInfo.observeState(this) {
            onSuccess {
                binding.tvIdCardName.text=it.idCardName
                binding.tvIdCardNumber.text=it.idCardNumber
                // The second argument is 12dp converted to pixels for the current screen.
                binding.ivGender.loadImage(it.idCardAvatar, ResourceUtils.dpToPx(this@CompleteCertificationActivity, 12f))
            }
        }
    }

}
