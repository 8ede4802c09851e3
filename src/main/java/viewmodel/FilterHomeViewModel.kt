/*
 * Loads the home list's friend-making conditions, keeps a working copy for the page to edit, and
 * sends that copy back only when it differs from what was loaded. loadFilter stores the server's
 * bean as saved and a copy as edited. Each update method changes edited and redraws the matching
 * row of the binding, and does nothing to the data until loadFilter has produced a bean.
 * pendingFilter compares the two copies, and saveChanges posts edited and, on success, makes saved
 * equal to it, so a second save with no new edits sends nothing. The anyOption label and a null
 * field mean the same thing in both directions: a null shows as the label, and picking the label
 * writes null.
 */
package viewmodel

import android.content.Context
import app.api.ApiClient
import app.base.BaseRepository
import app.route.RouteNavigator
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.HomeFilterBean
import com.gallarex.say.common.net.entity.ProvinceBean
import databinding.ActivityFilterHomeBinding
import unnamed.ApiLiveData
import kotlin.math.roundToInt

/**
 * The home list filter: loads the saved conditions (GET /home/getMakeFriendCond), keeps the
 * edits apart from them, and saves the edits (POST /home/editMakeFriendCond).
 */
class FilterHomeViewModel : BaseViewModel() {

    private val repository = BaseRepository()
    private val filterLiveData = ApiLiveData<HomeFilterBean>()
    private val refreshLiveData = ApiLiveData<Unit>()
    /**
     * The last state known to be on the server; pendingFilter compares edited against it with the
     * bean's equals.
     */
    private var saved: HomeFilterBean? = null
    /**
     * Kept as its own copy: if it were the same object as saved, every edit would also change
     * saved and pendingFilter would always return null.
     */
    private var edited: HomeFilterBean? = null

    fun homeFilter() = filterLiveData

    fun refreshState() = refreshLiveData

    fun loadFilter() {
        launch({ repository.request { ApiClient.homeApi().getMakeFriendCond() } }, {
            // A response without data leaves saved and edited as they were, but it is still posted
            // so the page can show the failure.
            it.data?.let { filter ->
                saved = filter
                edited = filter.copy()
            }
            filterLiveData.value = it
        })
    }

    /** The edited filter when it differs from the saved one, else null. */
    fun pendingFilter(): HomeFilterBean? = edited?.takeIf { it != saved }

    /** Saves the pending edits; refreshState tells when they are kept. */
    fun saveChanges() {
        // If nothing is loaded or nothing has changed, there is no request and no refreshState
        // post.
        val filter = pendingFilter() ?: return
        launch({ repository.request { ApiClient.homeApi().editMakeFriendCond(filter) } }, {
            // Here filter is the edited object itself, so saved takes a copy; otherwise later
            // edits would change saved too. On failure saved stays as it was, so the edits remain
            // pending.
            if (it.isSuccess()) saved = filter.copy()
            refreshLiveData.value = it
        })
    }

    fun anyOption() = "不限"

    fun anyProvince() = ProvinceBean(0, anyOption())

    fun openMembership(context: Context) {
        RouteNavigator.navigate("/mine/vip")
    }

    fun bindFilter(binding: ActivityFilterHomeBinding, filter: HomeFilterBean) {
        binding.seekBar.min = AGE_MIN
        binding.seekBar.max = AGE_MAX
        binding.seekBar.setProgressHigh(AGE_MAX)
        // An unset age falls back to the end of the bar, e.g. ageStart null with ageEnd 35 puts
        // the thumbs at 18 and 35.
        binding.seekBar.setProgressLow((filter.ageStart ?: AGE_MIN.toInt()).toDouble())
        binding.seekBar.setProgressHigh((filter.ageEnd ?: AGE_MAX.toInt()).toDouble())
        showAge(binding, filter)
        binding.itemHeight.setContent(range(filter.heightStart, filter.heightEnd))
        // The province id alone decides the any case; with a province the text is province and
        // city joined by a space, and a null city is dropped.
        binding.itemHometown.setContent(
            if (filter.homeProvinceId == null) anyOption() else listOfNotNull(filter.homeProvince, filter.homeCity).joinToString(" ")
        )
        binding.itemTarget.setContent(filter.purpose ?: anyOption())
        binding.itemAssets.setContent(filter.assets ?: anyOption())
        // Only the value 1 counts as checked.
        binding.checkBox.isChecked = filter.realPortrait == 1
    }

    fun updateAgeRange(binding: ActivityFilterHomeBinding, left: Double, right: Double) {
        val filter = edited ?: return
        // A thumb at either end of the bar stores null, meaning no bound: a left value of 18.2
        // rounds to 18, which is not above AGE_MIN, so ageStart becomes null, while 25.6 becomes
        // 26.
        filter.ageStart = left.roundToInt().takeIf { it > AGE_MIN }
        filter.ageEnd = right.roundToInt().takeIf { it < AGE_MAX }
        showAge(binding, filter)
    }

    fun updateHeightRange(binding: ActivityFilterHomeBinding, start: String, end: String) {
        val filter = edited ?: return
        // Picking the any label from the picker clears that bound instead of storing the label.
        filter.heightStart = start.takeIf { it != anyOption() }
        filter.heightEnd = end.takeIf { it != anyOption() }
        binding.itemHeight.setContent(range(filter.heightStart, filter.heightEnd))
    }

    fun updatePurpose(binding: ActivityFilterHomeBinding, purpose: String) {
        edited?.purpose = purpose.takeIf { it != anyOption() }
        // The row shows the picked text as it is, including the any label, while the bean keeps
        // null for it.
        binding.itemTarget.setContent(purpose)
    }

    fun updateAssets(binding: ActivityFilterHomeBinding, assets: String) {
        edited?.assets = assets.takeIf { it != anyOption() }
        binding.itemAssets.setContent(assets)
    }

    fun updateHometown(binding: ActivityFilterHomeBinding, provinceId: Int, province: String, cityId: Int, city: String) {
        val filter = edited ?: return
        // A province id of 0, the id anyProvince carries, clears all four hometown fields; a real
        // province with city id 0 keeps the province and clears only the city.
        val any = provinceId == 0
        filter.homeProvinceId = provinceId.takeUnless { any }
        filter.homeProvince = province.takeUnless { any }
        filter.homeCityId = cityId.takeUnless { any || it == 0 }
        filter.homeCity = city.takeUnless { any || cityId == 0 }
        binding.itemHometown.setContent(if (any) anyOption() else listOfNotNull(filter.homeProvince, filter.homeCity).joinToString(" "))
    }

    fun updateRealPortraitSwitch(binding: ActivityFilterHomeBinding, isChecked: Boolean) {
        // Unchecked stores null rather than 0, which matches bindFilter treating only 1 as
        // checked.
        edited?.realPortrait = if (isChecked) 1 else null
    }

    private fun showAge(binding: ActivityFilterHomeBinding, filter: HomeFilterBean) {
        // Shows the any label only when both ends are unset; with one open end the bar's limit is
        // shown, e.g. ageStart 20 and ageEnd null gives "20-60岁".
        binding.tvAge.text = if (filter.ageStart == null && filter.ageEnd == null) anyOption()
        else "${filter.ageStart ?: AGE_MIN.toInt()}-${filter.ageEnd ?: AGE_MAX.toInt()}岁"
    }

    /**
     * Heights follow the same rule, e.g. start null and end "170" gives "不限-170".
     */
    private fun range(start: String?, end: String?) =
        if (start == null && end == null) anyOption() else "${start ?: anyOption()}-${end ?: anyOption()}"

    companion object {
        /**
         * Stored as Double for the seek bar; the bean's age fields hold them as Int.
         */
        const val AGE_MIN = 18.0
        const val AGE_MAX = 60.0
    }
}
