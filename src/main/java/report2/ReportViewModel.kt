/*
 * Sends a user report with the recent chat history attached. A coroutine reads the message list
 * and turns it into a chat log on the IO dispatcher. It then sends the report at once, or, when
 * images are attached, uploads each one and sends the report after the last upload returns. The
 * imageList field carries the uploaded URLs from the upload callbacks to the report call and is
 * cleared at the start of each submission. A successful report posts an event, closes the screen
 * and shows a toast, while any other result only dismisses the popup.
 */
package report2

import androidx.lifecycle.viewModelScope
import app.config.AppConstants
import app.user.AvatarUploader
import app.user.IMHistoryRepository
import com.gallarex.say.common.activity.report.ReportActivity
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportViewModel : BaseViewModel() {

    val reportApi by lazy { ReportApi() }

    /**
     * Holds the uploaded image URLs of the current submission; its size is compared with the
     * picked images to tell when every upload has returned.
     */
    private val imageList: MutableList<String> by lazy {
        mutableListOf()
    }

    /**
     * 提交举报
     * @return Unit 无返回值
     */
    fun submitReport(
        activity: ReportActivity,
        targetUid: String,
        roomId: String?,
        reportType: Int,
        reason: String,
        content: String,
        phone: String,
        imgs: List<String>,
        popupView: BasePopupView?
    ) {
        // The chat log is built from msgList, so the two IO steps must run in this order.
        viewModelScope.launch {
            val msgList = withContext(Dispatchers.IO) {
                IMHistoryRepository.get().msgList
            }
            val chatLog = withContext(Dispatchers.IO) {
                IMHistoryRepository.get().getChatLog(activity, msgList)
            }
            //清空之前的
            imageList.clear()
            if (imgs.isNotEmpty()) {
                //上传图片
                imgs.map { imgUrl ->
                    AvatarUploader.upload(
                        activity, "report", imgUrl,
                        // A failed upload leaves the count short, so the report is not sent and
                        // the popup closes for the user to try again.
                        fail = { popupView?.dismiss() },
                        upResult = {
                            imageList.add(it)
                            //判断全部上传完成
                            if (imageList.size == imgs.size) {
                                // Runs only when the upload count reaches the picked count; with
                                // three images, the third successful callback sends the report
                                // with all three URLs.
                                launch(block = {
                                    reportApi.report(
                                        targetUid,
                                        reportType,
                                        roomId,
                                        reason,
                                        content,
                                        phone,
                                        imageList,
                                        chatLog
                                    )
                                }, success = {
                                    if (it.isSuccess()) {
                                        // Posted before the activity finishes so that observers of
                                        // this key learn the report went through.
                                        LiveEventBus.get<Boolean>("REPORT_SUCCESS").post(true)
                                        activity.finish()
                                        AppToast.show(AppConstants.ToastMessages.reportSuccess)
                                    } else {
                                        popupView?.dismiss()
                                    }
                                })
                            }
                        })
                }
            } else {
                // No images were picked, so the cleared and empty imageList is sent.
                launch(block = {
                    reportApi.report(
                        targetUid,
                        reportType,
                        roomId,
                        reason,
                        content,
                        phone,
                        imageList,
                        chatLog
                    )
                }, success = {
                    if (it.isSuccess()) {
                        LiveEventBus.get<Boolean>("REPORT_SUCCESS").post(true)
                        activity.finish()
                        AppToast.show(AppConstants.ToastMessages.reportSuccess)
                    } else {
                        // The screen stays open with its inputs, so the user can submit again.
                        popupView?.dismiss()
                    }
                })
            }
        }
    }
}
