/*
 * Tracks which user ids are currently in a paying state, giving each one an expiry coroutine on
 * the main scope. put cancels any earlier timer for the key, marks the key as paying and schedules
 * remove after expireTime seconds. Every change posts the whole status map on the USER_IS_PAY
 * event.
 */
package app.common

import com.gallarex.say.common.net.entity.ReportPayingSocketBean
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class PayTimeHashMap {

    private val scope = MainScope()

    //过期时间任务，存储过期时间任务，以便于更新
    private val jobs = ConcurrentHashMap<String, Job>()

    //付费头像id 存储id
    private val payingStatus = ConcurrentHashMap<String, Boolean>()
    private val liveEvent =
        LiveEventBus.get<Map<String, Boolean>>("USER_IS_PAY")

    fun put(key: String, value: ReportPayingSocketBean): Unit {
        // Cancelling first means a repeated put restarts the countdown, so an older timer can't
        // clear the key early.
        jobs[key]?.cancel()

        val expireTime = value.expireTime

        //定时更新付费头像UI
        val job = scope.launch {
            delay(expireTime * 1000L)
            remove(key)
        }

        jobs[key] = job

        //头像付费ui更新
        updateStatus(key, true)
    }

    fun remove(key: String): Unit {
        jobs[key]?.cancel()
        updateStatus(key, false)
    }

    fun updateStatus(disableUserId: String, isPaying: Boolean): Unit {
        if (isPaying) {
            payingStatus[disableUserId] = isPaying
        } else {
            payingStatus.remove(disableUserId)
        }
        liveEvent.post(payingStatus)
    }

}
