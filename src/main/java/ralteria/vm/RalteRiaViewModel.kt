/*
 * Exposes real-person verification and avatar updates as observable results. Each public method
 * starts a request on the repository through BaseViewModel.launch and writes only a successful
 * response into its own ApiLiveData. Failures are never written to these fields here. The face
 * steps take ids from earlier steps, but nothing here enforces their order.
 */
package ralteria.vm

import ralteria.repo.RalteRiaRepository
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.IdCardRequest
import com.gallarex.say.common.net.entity.RealPeopleCertifyIdResponse
import com.gallarex.say.common.net.entity.RealPeopleCertifyInfoResponse
import unnamed.ApiLiveData

class RalteRiaViewModel : BaseViewModel() {

    /**
     * Created on first use, so building the view model alone creates no repository.
     */
    val repository by lazy { RalteRiaRepository() }

    val certifyIdResult = ApiLiveData<RealPeopleCertifyIdResponse>(true)
    val describeResult = ApiLiveData<Any>(true)
    val realPeopleResult = ApiLiveData<Any>(true)
    val photoInfoResult = ApiLiveData<RealPeopleCertifyInfoResponse>(true)
    val avatarResult = ApiLiveData<Any>(true)

    /**
     * Held for callers; nothing in this class reads or sets it.
     */
    var idCardRequest: IdCardRequest? = null

    /**
     * metaInfo is passed to certifyId unchanged; the response lands in certifyIdResult.
     */
    fun faceVerifyCertifyId(metaInfo: String) {
        launch(
            request = { repository.certifyId(metaInfo) },
            onSuccess = { certifyIdResult.setValue(it) }
        )
    }

    /**
     * Takes the certify id from an earlier step and posts the describe response to describeResult.
     */
    fun faceVerifyDescribe(certifyId: String) {
        launch(
            request = { repository.describeFace(certifyId) },
            onSuccess = { describeResult.setValue(it) }
        )
    }

    /**
     * Submits the order number and posts whatever the repository returns to realPeopleResult.
     */
    fun faceVerifyRealPeopleResult(orderNo: String) {
        launch(
            request = { repository.submitRealPeople(orderNo) },
            onSuccess = { realPeopleResult.setValue(it) }
        )
    }

    fun requestRealPhotoInfo() {
        launch(
            request = { repository.getRealPhotoInfo() },
            onSuccess = { photoInfoResult.setValue(it) }
        )
    }

    /**
     * On success avatarResult receives the response, not the avatar string passed in.
     */
    fun setAvatar(avatar: String) {
        launch(
            request = { repository.updateAvatar(avatar) },
            onSuccess = { avatarResult.setValue(it) }
        )
    }
}
