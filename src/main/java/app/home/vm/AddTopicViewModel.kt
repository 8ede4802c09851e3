/*
 * Loads and edits the user's common words through HomeRepository. Each public method starts a
 * request with the base launch helper and posts the response into its own LiveData for the UI to
 * observe.
 */
package app.home.vm

import androidx.lifecycle.MutableLiveData
import app.home.model.HomeRepository
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.DeleteCommonWordRequest
import com.gallarex.say.common.net.entity.EditCommonWordsRequest
import com.gallarex.say.common.net.entity.ImChatResponse
import com.gallarex.say.common.net.entity.TopicP2PFemaleResponse
import unnamed.ApiLiveData

class AddTopicViewModel : BaseViewModel() {
    private val repository by lazy { HomeRepository() }

    val editResult = ApiLiveData<Any>()
    val commonWords = ApiLiveData<TopicP2PFemaleResponse>()
    val chatResult = ApiLiveData<ImChatResponse>()
    val deleteResult = MutableLiveData<Any>()

    fun getCommonWords() {
        launch({ repository.getCommonWords() }) { commonWords.value = it }
    }

    fun editCommonWords(request: EditCommonWordsRequest) {
        launch({ repository.editCommonWords(request) }) { editResult.value = it }
    }

    fun deleteCommonWords(id: Int) {
        launch({ repository.deleteCommonWords(DeleteCommonWordRequest(id)) }) {
            // deleteResult is set only when isSuccess is true, while commonWords and editResult
            // receive whatever response launch hands back.
            if (it.isSuccess) {
                deleteResult.value = it
            }
        }
    }
}
