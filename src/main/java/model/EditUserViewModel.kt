/*
 * Turns each edit on the profile screen into a save that carries only that change. refresh loads
 * the profile into detail. The update* and select* calls build an EditRequest with just the
 * changed fields, so the observing screen calls bindContent again with the saved profile.
 * bindContent fills the rows and resolves the income and place ids through CommonConfigManager. It
 * builds the photo grid only once. startAudioPlay drives a CountDownTimer kept in currentTimer,
 * and onCleared cancels that timer.
 */
package model

import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.dp
import app.photo.PhotoGridAdapter
import app.user.CommonConfigManager
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.base.CitySelectorDialog
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.EditRequest
import com.gallarex.say.common.net.entity.MyDetailBean
import com.gallarex.say.common.net.entity.ProvinceBean
import databinding.ActivityEditBinding
import mine.edituser.EditUserRepository
import unnamed.ApiLiveData

/**
 * The profile editor's state: the user's own profile (GET /user/info). Each change is saved at
 * once (POST /user/edit) and the answer, the saved profile, is shown again through detail.
 */
class EditUserViewModel : BaseViewModel() {

    /**
     * Created on first use, so a view model that never loads or saves builds no repository.
     */
    private val repository by lazy { EditUserRepository() }

    /**
     * Holds the whole response, so callers read the profile as detail.value?.data. Both the first
     * load and every successful save publish here.
     */
    val detail = ApiLiveData<MyDetailBean>()

    /** The editor's photo grid; its picker gets the screen's activity results. */
    var pickerHolder: PhotoGridAdapter? = null

    /** Counts the voice sign's playback down on the length label. */
    var currentTimer: CountDownTimer? = null

    /**
     * Records, between setVideoCoverPending and updateVideoCover, whether a pick is meant for the
     * cover video; isVideoCoverMode reads it.
     */
    private var videoCoverPending = false

    fun refresh(binding: ActivityEditBinding) {
        // The loading animation shows only when nothing has loaded yet; a refresh over a profile
        // already shown stays silent.
        if (detail.value == null) binding.loadingLottie.visibility = View.VISIBLE
        launch({ repository.getUserInfo() }, detail)
    }

    private fun save(request: EditRequest) {
        // A failed save leaves detail untouched, so the screen keeps the last saved profile and
        // not the rejected value.
        launch({ repository.saveMyDetail(request) }, { response -> if (response.isSuccess) detail.value = response })
    }

    fun bindContent(activity: FragmentActivity, binding: ActivityEditBinding, data: MyDetailBean) {
        binding.portraitIv.loadImage(data.avatar, 8.dp)
        binding.realAuthTv.text = if (data.isRealPortrait()) "已认证" else "去认证"
        binding.itemNickname.setContent(data.nickname)
        binding.itemBirthday.setContent(data.birthday)
        binding.itemHeight.setContent(data.height)
        binding.itemWeight.setContent(data.weight)
        binding.itemProfession.setContent(data.career)
        binding.itemTarget.setContent(data.purpose)
        // A tag list is joined with the enumeration comma, e.g. [a, b] becomes "a、b"; a null list
        // gives null content.
        binding.itemSelfGoodTag.setContent(data.bodyPartSatisfied?.joinToString("、"))
        binding.itemExpectTag.setContent(data.bodyPartExpected?.joinToString("、"))
        binding.wishTv.text = data.sign
        // The label is blank when there is no voice sign; otherwise audioLength 12, for example,
        // shows "12s".
        binding.audioLengthTv.text = if (data.audio.isNullOrBlank()) "" else "${data.audioLength}s"
        binding.videoCoverIv.loadImage(data.bgVideoImage, 8.dp)
        // Income is stored as an option id. Its name comes from the user config's incomeOption
        // list, and an id with no match sets null content.
        CommonConfigManager.fetchUserConfig(activity) { config ->
            binding.itemIncome.setContent(config.incomeOption.firstOrNull { it.id == data.income }?.name)
        }
        // Both place rows wait for the province list, then turn the province and city ids into
        // names through placeName.
        CommonConfigManager.loadProvinces { provinces ->
            binding.itemHometown.setContent(placeName(provinces, data.homeProvinceId, data.homeCityId))
            binding.itemAddress.setContent(placeName(provinces, data.nowProvinceId, data.nowCityId))
        }
        // Only the first bind builds the grid and its observer; the binds after each save reuse
        // them, so picks are not observed twice and the grid is not reset.
        if (pickerHolder == null) {
            val grid = PhotoGridAdapter(activity, 8)
            pickerHolder = grid
            binding.photoRv.adapter = grid
            // Each picked item adds its compressed path when there is one, or else its real path.
            grid.picker.mediaResult.observe(activity) { result -> result.selectedMedia.forEach { grid.addPhoto(it.compressPath ?: it.realPath) } }
        }
    }

    private fun placeName(provinces: List<ProvinceBean>, provinceId: Int?, cityId: Int?): String? {
        // An unknown province gives null, not a partial name. An unknown city leaves just the
        // province: province "A" with a city id that is not in cityList gives "A", and with city
        // "B" it gives "A B".
        val province = provinces.firstOrNull { it.id == provinceId } ?: return null
        return listOfNotNull(province.name, province.cityList.firstOrNull { it.id == cityId }?.name).joinToString(" ")
    }

    fun setVideoCoverPending(pending: Boolean) {
        videoCoverPending = pending
    }

    fun isVideoCoverMode(): Boolean = videoCoverPending

    fun saveAudioInfo(audio: String, audioLength: Int) = save(EditRequest(audio = audio, audioLength = audioLength))

    fun updateBirthday(birthday: String) = save(EditRequest(birthday = birthday))

    fun updateHeight(height: String) = save(EditRequest(height = height))

    fun updateWeight(weight: String) = save(EditRequest(weight = weight))

    fun updateDatingPurpose(purpose: String) = save(EditRequest(purpose = purpose))

    fun updateIncome(income: Int?) {
        // A null income sends nothing.
        income?.let { save(EditRequest(income = it)) }
    }

    fun updateAvatar(avatar: String) = save(EditRequest(avatar = avatar))

    /** The picked video is the cover video; its first frame stays the cover image the server holds. */
    fun updateVideoCover(video: String) {
        // The flag is cleared before the save starts, so cover mode ends even when the save fails.
        videoCoverPending = false
        save(EditRequest(bgVideo = video))
    }

    fun selectHometown(activity: FragmentActivity, binding: ActivityEditBinding) {
        val data = detail.value?.data
        CommonConfigManager.loadProvinces { provinces ->
            CitySelectorDialog.show(activity, "家乡", data?.homeProvinceId ?: 0, data?.homeCityId ?: 0, provinces) { provinceId, _, cityId, _ ->
                save(EditRequest(homeProvinceId = provinceId, homeCityId = cityId))
            }
        }
    }

    fun selectAddress(activity: FragmentActivity, binding: ActivityEditBinding) {
        val data = detail.value?.data
        CommonConfigManager.loadProvinces { provinces ->
            CitySelectorDialog.show(activity, "所在地", data?.nowProvinceId ?: 0, data?.nowCityId ?: 0, provinces) { provinceId, _, cityId, _ ->
                save(EditRequest(nowProvinceId = provinceId, nowCityId = cityId))
            }
        }
    }

    /** Shows playback of a voice sign of [length] seconds: the progress fills and the label counts down. */
    fun startAudioPlay(binding: ActivityEditBinding, length: Int) {
        // Cancelling any earlier timer first keeps two countdowns from writing to the same views.
        currentTimer?.cancel()
        // At least one second: a length of 0 or less still runs 1000 ms, so the progress division
        // below never divides by zero.
        val total = length.coerceAtLeast(1) * 1000L
        binding.audioProgress.max = 100
        currentTimer = object : CountDownTimer(total, 200L) {
            override fun onTick(left: Long) {
                // Elapsed time as a percentage, e.g. total 5000 with left 3800 gives 1200 * 100 /
                // 5000 = 24.
                binding.audioProgress.progress = ((total - left) * 100 / total).toInt()
                // Seconds left, rounded up: 3800 ms shows "4s", and the label ends at "1s" rather
                // than "0s" before onFinish.
                binding.audioLengthTv.text = "${(left + 999) / 1000}s"
            }

            override fun onFinish() {
                binding.audioProgress.progress = 0
                // On finish the bar goes back to empty and the label shows the given length again,
                // not the coerced one.
                binding.audioLengthTv.text = "${length}s"
            }
        }.also { it.start() }
    }

    override fun onCleared() {
        // Stops a running countdown so that it no longer updates the binding once the view model
        // is cleared.
        currentTimer?.cancel()
    }
}
