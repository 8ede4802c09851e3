/*
 * Six constants, each carrying a type string spelled exactly like its own name.
 */
package com.gallarex.say.common.net.entity

enum class TTCallSourceType(val type: String) {

    makeFriendView("makeFriendView"),
    messageView("messageView"),
    callListView("callListView"),
    profileView("profileView"),
    fateRecommendPop("fateRecommendPop"),
    fastMatchPop("fastMatchPop")

}
