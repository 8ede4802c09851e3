/*
 * Wraps gift and wallet API calls as suspend functions. Each one hands its ApiClient call to the
 * inherited request block and returns whatever that block yields. The methods share no state. The
 * two send calls pass false to request, while the reads use its default.
 */
package app.user

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.Gift
import com.gallarex.say.common.net.entity.GiftRequest

class GiftRepo : BaseRepository() {

    suspend fun giftList(targetUid: String) = request {
        ApiClient.giftApi().getPanelGifts(targetUid)
    }

    suspend fun getDynamicGift(targetUid: String, type: Int, subType: String) = request {
        ApiClient.giftApi().getGiftList(targetUid, type, subType)
    }

    /**
     * Paid gifts are sent by gift.id, with the count in giftCount of a BaseRequest.
     */
    suspend fun sendGift(toUid: String, gift: Gift, giftNumber: Int) = request(false) {
        val request = BaseRequest(
            toUid = toUid,
            giftCount = giftNumber,
            giftId = gift.id
        )
        ApiClient.giftApi().sendGift(request)
    }

    suspend fun giftBagList() = request {
        ApiClient.giftApi().getBagProducts()
    }

    suspend fun sendBagGift(toUid: String, gift: Gift, giftNumber: Int) = request(false) {
        // Sends gift.bagId rather than gift.id, so the same Gift is identified differently than in
        // sendGift.
        val request = GiftRequest(toUid, gift.bagId, giftNumber)
        ApiClient.giftApi().sendBag(request)
    }

    suspend fun getBalance() = request {
        ApiClient.walletApi().getBalance()
    }

    suspend fun getDownloadList() = request {
        ApiClient.giftApi().getDownloadList()
    }

    suspend fun getGiftBoxIntro(giftId: Int) = request {
        ApiClient.giftApi().getGiftBoxIntro(giftId)
    }

}
