/*
 * Queues reward entries for the whole process and shows them as dialogs one at a time.
 * showPendingReward reads the head of the queue, picks a dialog by its type and then removes the
 * head. Each dialog's finish callback calls showPendingReward again, so the queue drains as a
 * chain. Every gate requires rewardStage to be 0. The shown flags and the LocalCache values keep a
 * dialog from repeating.
 */
package app.user

import android.content.Context
import android.text.format.DateUtils
import app.common.LocalCache
import com.gallarex.say.common.dialog.CommendMaleDialog
import com.gallarex.say.common.dialog.PerfectInfoDialog
import com.gallarex.say.common.dialog.RegisterRewardDialog
import com.gallarex.say.common.net.entity.RewardBean
import com.gallarex.say.common.net.entity.RewardListResponse

object RewardManager {
    /**
     * Null and empty both mean nothing is pending. showPendingReward removes entries from this
     * same instance, so a list obtained from getRewardList shrinks as well.
     */
    private var rewardList: MutableList<RewardListResponse>? = null
    var registerRewardShown = false
    var perfectInfoShown = false
    var registerRewardActive = false

    /**
     * Starts at -1, which blocks every show path until it is set to 0.
     */
    var rewardStage: Int = -1

    /**
     * Takes the next pending reward off the list and shows its dialog;
     * each dialog continues with the next reward when it finishes.
     */
    fun showPendingReward(context: Context) {
        // Does nothing unless rewardStage is 0; each call consumes one entry, so the chain ends
        // when the list is empty. The entry leaves the list once its dialog has read it.
        if (rewardStage != 0 || rewardList.isNullOrEmpty()) return
        val first = rewardList!!.first()
        // Every entry is removed, even when no dialog opens: type 2, a failed gate, or type 4 with
        // null data. In those cases nothing calls showPendingReward again, so the chain pauses
        // until the next outside call.
        when (first.type) {
            1 -> {
                if (canShowRegisterReward() && !registerRewardShown) {
                    showRegisterRewardDialog(context)
                }
            }
            2 -> {
            }
            3 -> {
                if (canShowPerfectInfo() && !perfectInfoShown) {
                    showPerfectInfoDialog(context)
                }
            }
            4 -> {
                val data = first.data
                if (data != null) {
                    CommendMaleDialog.show(context, data) { showPendingReward(context) }
                }
            }
        }
        // Removal comes after the dialog has read its bean through getRewardBean, which searches
        // this list. If the only type 1 entry were removed first, canShowRegisterReward would
        // return false.
        rewardList?.remove(first)
    }

    fun getRewardList(): MutableList<RewardListResponse>? {
        return rewardList
    }

    fun setRewardList(rewardList: MutableList<RewardListResponse>?) {
        this.rewardList = rewardList
    }

    fun getRewardBean(type: Int): RewardBean? {
        // For entries of types [1, 3, 1], a request for type 1 returns the first bean of the third
        // entry.
        val response = rewardList?.lastOrNull { it.type == type }
        val list = response?.data ?: return null
        if (list.isNotEmpty()){
            return  list[0];
        }
        return null;
    }


    /**
     * Whether the perfect-info reward dialog may be shown.
     */
    fun canShowPerfectInfo(): Boolean {
        if (rewardStage != 0) {
            return false
        }
        // A stored time from today blocks the dialog. The default 0 is not today, so a missing
        // value allows it.
        val hasShown = DateUtils.isToday(LocalCache.getLong("FEMALE_PERFECT_INFO", 0L))
        if (hasShown) {
            return false
        }
        if (UserManager.getInstance().isMale) {
            return false
        }
        if (rewardList.isNullOrEmpty()) {
            return false
        }
        return getRewardBean(3) != null
    }

    fun showPerfectInfoDialog(context: Context) {
        if (canShowPerfectInfo()) {
            perfectInfoShown = true
            PerfectInfoDialog.show(context, getRewardBean(3)) { showPendingReward(context) }
        }
    }

    /**
     * Whether the register reward dialog may be shown.
     */
    fun canShowRegisterReward(): Boolean {
        if (rewardStage != 0) {
            return false
        }
        val hasShown = LocalCache.getBoolean("MALE_REGISTER_GUIDE_DIALOG", false)
        if (hasShown) {
            return false
        }
        if (!UserManager.getInstance().isMale) {
            return false
        }
        if (rewardList.isNullOrEmpty()) {
            return false
        }
        return getRewardBean(1) != null
    }

    fun showRegisterRewardDialog(context: Context) {
        if (canShowRegisterReward()) {
            registerRewardShown = true
            // Stays true only while the register dialog is open. The finish callback clears it
            // before continuing the chain.
            registerRewardActive = true
            RegisterRewardDialog.Launcher.show(context, getRewardBean(1)) {
                registerRewardActive = false
                showPendingReward(context)
            }
        }
    }
}
