/*
 * Holds, for a relation list screen, the paged friends/follows/fans list, the recommended users,
 * the unread chat count and the result of the latest follow action. Paging works through the
 * lastId cursor: a refresh resets both the cursor and the collected list, and each successful
 * response stores the next cursor. Each list is updated before its LiveData is set, so observers
 * can read the list as soon as they are notified.
 */
package app.relation2

import androidx.lifecycle.MutableLiveData
import app.relation.FriendsFollowFansRepository
import app.user.FollowManager
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiSuccessResponse
import com.gallarex.say.common.net.entity.ChatUnReadResponse
import com.gallarex.say.common.net.entity.FriendsFollowFansBean
import com.gallarex.say.common.net.entity.ListBean
import com.gallarex.say.common.net.entity.PageBean
import com.gallarex.say.common.net.entity.RecommendUserBean
import unnamed.ApiLiveData

/**
 * guanzhu
 */

class FriendsFollowFansViewModel : BaseViewModel() {

    /**
     * The paging cursor sent with each request. Null asks for the first page.
     */
    var lastId: Int? = null

    /**
     * Records whether the latest list load was a refresh, so observers can tell whether the list
     * was replaced or appended to.
     */
    var refreshing = false

    val friendsFollowFans = mutableListOf<FriendsFollowFansBean>()

    val recommendUsers = mutableListOf<RecommendUserBean>()

    val recommendResult =
        ApiLiveData<ListBean<RecommendUserBean>>()

    val repository by lazy { FriendsFollowFansRepository() }

    // 存储粉丝列表数据
    val friendsPageResult = ApiLiveData<PageBean<FriendsFollowFansBean>>()

    val followStatus = MutableLiveData<Boolean>()

    //未读消息数量
    var chatUnRead = MutableLiveData<ChatUnReadResponse>()

    /**
     * The cursor is reset before launch because the action reads lastId when it runs. Only a
     * successful response moves the cursor, so after a failure the same page is asked for again.
     * On a refresh, the list is cleared even when the response carries no data.
     */
    fun loadFriendFollowFans(refresh: Boolean, type: Int) {
        refreshing = refresh
        if (refresh) {
            lastId = null
        }

        launch(
            action = {
                repository.getFriendFollowFans(lastId, type)
            }
        ) { response ->
            if (response is ApiSuccessResponse) {
                lastId = response.data?.lastId
            }

            if (refresh) {
                friendsFollowFans.clear()
            }
            response.data?.list?.let { friendsFollowFans.addAll(it) }

            friendsPageResult.value = response
        }
    }

    /**
     * The unread count is updated only when the response has data. Otherwise the last value stays.
     */
    fun loadChatUnRead(){
        launch(
            action = {
                repository.chatUnRead()
            }
        ) { response ->
                    response.data?.let {
                        chatUnRead.value = it
                    }
                }
    }

    /**
     * The follow is done by FollowManager, and the Boolean its callback returns is published on
     * followStatus.
     */
    fun followUser(userId: String, isFollow: Boolean) {
        FollowManager.getInstance().follow(userId, isFollow) {
            followStatus.value = it
        }
    }

    /**
     * A null cursor and a cursor of 0 both count as the first page.
     */
    fun isFirstPage() = lastId.let {
        it == null || it == 0
    }


    /**
     * The stored list is replaced only when the response contains a list, yet the response is
     * always published. After a failure, observers still get a result while the old
     * recommendations stay in place.
     */
    fun loadRecommend() {
        launch(
            action = {
                repository.getRecommend()
            }
        ) { response ->
            response.data?.list?.let {
                recommendUsers.clear()
                recommendUsers.addAll(it)
            }

            recommendResult.value = response
        }

    }
}
