/*
 * loadData fetches a random nickname, and its arrival fills the nickname field. The sex choice and
 * nickname edits re-check whether submit may be enabled. The birthday starts at the default and
 * changes only through the date picker. Submit sends the trimmed nickname, the sex and the
 * birthday. On success the returned profile is stored before the IM login with first-login flags,
 * which is also asked to navigate home.
 */
package com.gallarex.say.login.ui.registerInfo.view

import android.app.DatePickerDialog
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.login.ui.registerInfo.RegisterInfoViewModel
import com.hefeizhigang.banai.R
import databinding.ActivityRegisterInfoBinding
import click.setOnClick

/**
 * A new user's register info (after the first login): sex (fixed from then on), nickname (a random
 * one from the server to start with, "换一个" for another) and birthday. Submitting saves it
 * (editForNewUser), keeps the new profile, logs into IM and goes home.
 */
@Route(path = "/login/info")
class RegisterInfoActivity : BaseActivity<ActivityRegisterInfoBinding>() {

    companion object {
        const val DEFAULT_BIRTHDAY = "2000-01-01"
    }

    private val viewModel: RegisterInfoViewModel by viewModels()
    /**
     * 0 means no sex is chosen yet, which keeps submit disabled.
     */
    private var sex = 0
    private var birthday = DEFAULT_BIRTHDAY

    override fun inflateBinding(): ActivityRegisterInfoBinding = ActivityRegisterInfoBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.register_title))
        binding.tvBirthday.text = birthday
        binding.rgSex.setOnCheckedChangeListener { _, checkedId ->
            sex = if (checkedId == R.id.rb_male) 1 else 2
            refreshSubmit()
        }
        // Every text change re-checks submit, including the setText done when a random nickname
        // arrives.
        binding.etNickname.addTextChangedListener(afterTextChanged = { refreshSubmit() })
        binding.tvRandom.setOnClick { viewModel.loadRandomNickname() }
        binding.tvBirthday.setOnClick { pickBirthday() }
        binding.tvSubmit.setOnClick {
            viewModel.editForNewUser(binding.etNickname.text.toString().trim(), sex, birthday)
        }
    }

    override fun loadData() {
        viewModel.loadRandomNickname()
    }

    override fun observeViewModel() {
        viewModel.randomNickname.observeState(this) {
            // A null nickname in the response leaves the field as it is.
            onSuccess { it.nickname?.let { name -> binding.etNickname.setText(name) } }
        }
        viewModel.editResult.observeState(this) {
            onSuccess { info ->
                UserManager.getInstance().setUserInfo(info)
                BaseApplication.instance.loginIm(navigateHome = true, fromUser = true, isFirstLogin = true)
            }
        }
    }

    private fun refreshSubmit() {
        // Needs both a chosen sex and a non-blank nickname. For example, sex 1 with "   " stays
        // disabled.
        binding.tvSubmit.isEnabled = sex != 0 && binding.etNickname.text.toString().isNotBlank()
    }

    private fun pickBirthday() {
        // Relies on birthday being yyyy-MM-dd. Both the default and the picker's format keep that
        // shape.
        val (year, month, day) = birthday.split("-").map { it.toInt() }
        // DatePickerDialog months are 0-based. "2000-01-01" opens as (2000, 0, 1). Picking month
        // index 2, day 5 stores "2000-03-05".
        DatePickerDialog(this, { _, y, m, d ->
            birthday = "%04d-%02d-%02d".format(y, m + 1, d)
            binding.tvBirthday.text = birthday
        }, year, month - 1, day).show()
    }
}
