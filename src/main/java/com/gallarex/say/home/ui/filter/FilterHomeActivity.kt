/*
 * Edits the home list's filter criteria. onStart asks the view model to load the filter, and each
 * successful homeFilter state is bound into the layout by the view model. Row clicks, the age seek
 * bar and the checkbox send each change back through a view model update call that also receives
 * the binding. Leaving depends on pendingFilter(): while it is non-null, finish() asks for
 * confirmation and the title's right button calls saveChanges(). A successful refreshState closes
 * the screen and posts true on "HOME_REFRESH_LIST_KEY".
 */
package com.gallarex.say.home.ui.filter

import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.base.CitySelectorDialog
import com.gallarex.say.common.base.FilterDoubleSelectorDialog
import com.gallarex.say.common.base.SingleSelectorDialog
import com.gallarex.say.common.extension.bindClicks
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.view.SeekBarPressure
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.ActivityFilterHomeBinding
import app.common.ClickDispatcher
import app.user.CommonConfigManager
import app.user.UserManager
import com.hefeizhigang.banai.R
import app.route.RouteNavigator
import app.common.ResourceUtils
import viewmodel.FilterHomeViewModel

@Route(path = "/home/filter")
class FilterHomeActivity : BaseActivity<ActivityFilterHomeBinding>() {

    /**
     * The viewModels delegate creates the view model on first access and keeps it, scoped to this
     * activity, across configuration changes.
     */
    val viewModel by viewModels<FilterHomeViewModel>()

    override fun inflateBinding(): ActivityFilterHomeBinding = ActivityFilterHomeBinding.inflate(layoutInflater)

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * When a filter is pending, the dialog's cancel button still leaves through super.finish(),
     * which skips this override and so cannot ask again. The confirm button calls saveChanges()
     * and keeps the screen open.
     */
    override fun finish() {
        // A pending filter asks for confirmation before leaving
        if (viewModel.pendingFilter() != null) {
            BaseDialog.show(
                context = this,
                content = getString(R.string.filter_quit_content),
                confirm = ResourceUtils.getString(this, R.string.filter_quit_confirm),
                cancelClick = { super.finish() },
                confirmClick = { viewModel.saveChanges() },
            )
        } else {
            super.finish()
        }
    }

    override fun setupObservers() {
        // The same dispatcher serves all five rows and tells them apart by view id; the seek bar
        // and checkbox have their own listeners.
        bindClicks(
            clickListener,
            binding.itemHeight,
            binding.itemHometown,
            binding.itemAddress,
            binding.itemTarget,
            binding.itemAssets,
        )
        binding.titleBar.apply {
            setRightMoreEnable(true)
            // Follows the same test as finish() but without a dialog: a pending filter is saved,
            // otherwise the screen closes and the home list is told to refresh.
            setRightMoreClick {
                if (viewModel.pendingFilter() != null) {
                    viewModel.saveChanges()
                } else {
                    // Inside this lambda super still means BaseActivity, so this call skips the
                    // confirmation in the finish() override.
                    super.finish()
                    LiveEventBus.get<Boolean>("HOME_REFRESH_LIST_KEY").post(true)
                }
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        // On the first success the checkbox listener is attached only after bindFilter, so any
        // checkbox state set while binding does not reach checkedListener.
        viewModel.homeFilter().observeState(this) {
            onSuccess { filter ->
                viewModel.bindFilter(binding, filter)
                binding.checkBox.setOnCheckedChangeListener(checkedListener)
            }
        }
        // Closing after a refresh waits for this success callback; no failure handler is set, so
        // on failure the screen stays open.
        viewModel.refreshState().observeState(this) {
            onSuccess {
                super.finish()
                LiveEventBus.get<Boolean>("HOME_REFRESH_LIST_KEY").post(true)
            }
        }
    }

    /**
     * The filter is reloaded on every start, including when the user returns from a screen opened
     * here, such as the verification route.
     */
    override fun onStart() {
        super.onStart()
        viewModel.loadFilter()
    }

    /**
     * Only users with a verified real portrait can change the switch; for anyone else it is set
     * back to off and a dialog offers the verification screen.
     */
    val checkedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (UserManager.getInstance().isRealPortraitVerified()) {
            viewModel.updateRealPortraitSwitch(binding, isChecked)
        } else {
            buttonView.isChecked = false
            BaseDialog.show(
                context = buttonView.context,
                content = getString(R.string.filter_edit_verify_content),
                cancel = getString(R.string.filter_edit_cancel),
                confirm = getString(R.string.go_verify),
                confirmClick = {
                    RouteNavigator.navigate("/user/realHeader")
                })
        }
    }

    /**
     * Every range change goes straight to the view model as doubles; touch start and stop are
     * ignored, so updates are not held until the drag ends.
     */
    val seekBarListener = object : SeekBarPressure.OnRangeChangeListener {
        override fun onRangeChanged(view: SeekBarPressure?, leftValue: Double, rightValue: Double) {
            viewModel.updateAgeRange(binding, leftValue, rightValue)
        }

        override fun onStartTouch() = Unit

        override fun onStopTouch() = Unit
    }

    val clickListener = object : ClickDispatcher() {
        override fun onViewClick(v: View?) {
            when (v?.id) {
                // A user for whom hasLocation() is true only sees a tip toast; otherwise
                // openMembership is called with the row's context.
                R.id.item_address -> {
                    if (UserManager.getInstance().hasLocation()) {
                        AppToast.show(getString(R.string.filter_address_tip))
                    } else {
                        viewModel.openMembership(v.context)
                    }
                }

                R.id.item_height -> {
                    if (UserManager.getInstance().hasHeight()) {
                        // The dialog opens inside the config callback, so the height options come
                        // from the user config it delivers. The initial bounds come from the last
                        // loaded filter and are null when no filter data has been loaded.
                        CommonConfigManager.observeUserConfig(this@FilterHomeActivity) { userConfig ->
                            val leftInit = viewModel.homeFilter().value?.data?.heightStart
                            val rightInit = viewModel.homeFilter().value?.data?.heightEnd
                            FilterDoubleSelectorDialog.show(this@FilterHomeActivity,
                                getString(R.string.filter_dialog_title),
                                leftInit = leftInit,
                                rightInit = rightInit,
                                anyOption = viewModel.anyOption(),
                                options = userConfig.heightOption,
                                onSelected = { start, end ->
                                    viewModel.updateHeightRange(binding, start, end)
                                })
                        }
                    } else {
                        viewModel.openMembership(v.context)
                    }
                }

                R.id.item_target -> {
                    if (UserManager.getInstance().hasPurpose()) {
                        CommonConfigManager.observeUserConfig(this@FilterHomeActivity) { userConfig ->
                            val selected = binding.itemTarget.content
                            // toMutableList makes a new list, so inserting the any option at index
                            // 0 leaves the config's own list unchanged and puts "any" first in the
                            // dialog.
                            val options = userConfig.datingPurposeOption.toMutableList()
                            options.add(0, viewModel.anyOption())

                            SingleSelectorDialog.show(this@FilterHomeActivity,
                                getString(R.string.filter_dialog_title),
                                selected = selected,
                                options = options,
                                onSelected = { selected ->
                                    viewModel.updatePurpose(binding, selected)
                                })
                        }
                    } else {
                        viewModel.openMembership(v.context)
                    }
                }

                R.id.item_assets -> {
                    if (UserManager.getInstance().hasAssets()) {
                        CommonConfigManager.observeUserConfig(this@FilterHomeActivity) { userConfig ->
                            val selected = binding.itemAssets.content
                            // Same pattern as the purpose row: a copied list with the any option
                            // inserted first, and the row's current text passed as the selection.
                            val options = userConfig.assetsOptionSelect.toMutableList()
                            options.add(0, viewModel.anyOption())

                            SingleSelectorDialog.show(this@FilterHomeActivity,
                                getString(R.string.filter_assets_title),
                                selected = selected,
                                options = options,
                                onSelected = { selected ->
                                    viewModel.updateAssets(binding, selected)
                                })
                        }
                    } else {
                        viewModel.openMembership(v.context)
                    }
                }

                R.id.item_hometown -> {
                    if (UserManager.getInstance().hasHomeLocation()) {
                        CommonConfigManager.loadProvinces(lifecycleScope) { provinceList ->
                            val homeProvinceId = viewModel.homeFilter().value?.data?.homeProvinceId ?: 0
                            val homeCityId = viewModel.homeFilter().value?.data?.homeCityId ?: 0

                            CitySelectorDialog.show(context = this@FilterHomeActivity,
                                title = getString(R.string.filter_hometown_title),
                                homeProvinceId = homeProvinceId,
                                homeCityId = homeCityId,
                                provinces = provinceList.toMutableList().apply {
                                    // The any province is prepended to a fresh copy of the loaded
                                    // provinces, so it appears first without changing
                                    // provinceList.
                                    add(0, viewModel.anyProvince())
                                },
                                onSelected = { pId, pName, cId, cName ->
                                    viewModel.updateHometown(binding, pId, pName, cId, cName)
                                })
                        }
                    } else {
                        viewModel.openMembership(v.context)
                    }
                }
            }
        }
    }
}
