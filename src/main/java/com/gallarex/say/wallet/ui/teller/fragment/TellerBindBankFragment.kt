/*
 * Each submit reads the four form fields and hands them to TellerViewModel, whose two results
 * drive the page. The real-name lookup that loadData starts only changes the name hint. A
 * successful bank card check shows a toast and ends the whole activity, not just this fragment.
 */
package com.gallarex.say.wallet.ui.teller.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import click.setOnClick
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.util.AppToast
import com.hefeizhigang.banai.R
import databinding.FragmentTellerBindBankBinding
import teller.vm.TellerViewModel

/**
 * The bank card form of the account binding page: holder, ID number, card number (grouped by four)
 * and mobile, checked by the server; a bound card closes the page. The verified holder's masked
 * name is shown as the name hint.
 */
class TellerBindBankFragment : BaseFragment<FragmentTellerBindBankBinding>() {

    private val vm: TellerViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTellerBindBankBinding.inflate(inflater, container, false)

    override fun initView() {
        // The tip comes from the fragment's arguments; with no arguments or no such key the text
        // is set to null and the view shows nothing.
        binding.tvTip.text = arguments?.getString("teller_bind_tip")
        binding.btnSubmit.setOnClick {
            // Mobile, name and ID number are trimmed of outer spaces; the card number is taken
            // through the field's getCardNumber rather than its raw text.
            vm.verifyWithdrawBankcard(
                binding.etMobile.text.toString().trim(),
                binding.etCardNo.getCardNumber(),
                binding.etName.text.toString().trim(),
                binding.etIdNumber.text.toString().trim(),
            )
        }
    }

    override fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop with the fragment's view and
        // never reach a binding that has been torn down.
        vm.trueNameResult.observeState(viewLifecycleOwner) {
            onSuccess { trueName ->
                trueName.name?.let { binding.etName.hint = getString(R.string.bind_bank_name_verified, it) }
            }
        }
        vm.bankcardResult.observeState(viewLifecycleOwner) {
            onSuccess {
                AppToast.show(R.string.bind_success)
                // A detached fragment has no activity, and then nothing is closed.
                activity?.finish()
            }
        }
    }

    override fun loadData() {
        vm.loadRealInfo()
    }
}
