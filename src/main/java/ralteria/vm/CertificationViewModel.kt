/*
 * certify records the name and ID number in idCardRequest before the request starts, so the field
 * is set even when the request fails. certify publishes the answer to response, and
 * checkFaceResult publishes to update. Both LiveData are private and are read only through
 * responseState() and updateState().
 */
package ralteria.vm

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.IdCardRequest
import com.gallarex.say.common.net.entity.RealPeopleCertifyInfoResponse
import ralteria.repo.RalteRiaRepository
import unnamed.ApiLiveData

/**
 * Real-name verification: the name and ID number give the face check's credentials (responseState),
 * then the face check's order gives the result (updateState). idCardRequest holds what was sent.
 */
class CertificationViewModel : BaseViewModel() {

    private val repository by lazy { RalteRiaRepository() }

    private val response = ApiLiveData<RealPeopleCertifyInfoResponse>()

    private val update = ApiLiveData<Any>()

    var idCardRequest: IdCardRequest? = null

    fun responseState() = response

    fun updateState() = update

    fun certify(idNumber: String, name: String, metaInfo: String) {
        idCardRequest = IdCardRequest(name = name, idNumber = idNumber)
        launch({ repository.verifyRealName(idNumber, name, metaInfo) }, response)
    }

    fun checkFaceResult(orderNo: String) {
        launch({ repository.getRealNameResult(orderNo) }, update)
    }
}
