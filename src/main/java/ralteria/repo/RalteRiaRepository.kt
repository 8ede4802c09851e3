/*
 * Each method wraps one mineApi call in BaseRepository.request, so callers get an ApiResponse and
 * no state is kept here. verifyRealName returns the same response type as getRealPhotoInfo.
 * CertificationViewModel calls verifyRealName and then getRealNameResult with the face check's
 * order number.
 */
package ralteria.repo

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AvatarRequest
import com.gallarex.say.common.net.entity.RealPeopleCertifyIdResponse
import com.gallarex.say.common.net.entity.RealPeopleCertifyInfoResponse

/** Real-person (portrait) and real-name verification calls, each one service call. */
class RalteRiaRepository : BaseRepository() {

    suspend fun certifyId(metaInfo: String): ApiResponse<RealPeopleCertifyIdResponse> = request {
        ApiClient.mineApi.getFaceVerifyCertifyId(metaInfo)
    }

    suspend fun describeFace(certifyId: String): ApiResponse<Any> = request {
        ApiClient.mineApi.getFaceVerifyDescribe(certifyId)
    }

    suspend fun submitRealPeople(orderNo: String): ApiResponse<Any> = request {
        ApiClient.mineApi.getFaceResult(orderNo)
    }

    suspend fun getRealPhotoInfo(): ApiResponse<RealPeopleCertifyInfoResponse> = request {
        ApiClient.mineApi.getFaceVerifyInfo()
    }

    suspend fun updateAvatar(avatar: String): ApiResponse<Any> = request {
        // The avatar goes wrapped in an AvatarRequest body, while the other calls pass their
        // strings straight to mineApi.
        ApiClient.mineApi.setAvatar(AvatarRequest(avatar))
    }

    suspend fun verifyRealName(idNumber: String, name: String, metaInfo: String): ApiResponse<RealPeopleCertifyInfoResponse> = request {
        ApiClient.mineApi.verifyRealName(idNumber, name, metaInfo)
    }

    suspend fun getRealNameResult(orderNo: String): ApiResponse<Any> = request {
        ApiClient.mineApi.getRealNameResult(orderNo)
    }
}
