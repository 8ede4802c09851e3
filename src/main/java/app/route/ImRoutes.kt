/*
 * IM route constants: names ending in Path are plain route paths, while names ending in Uri use
 * the tata scheme, and those ending in id= or uid= expect an id appended. The video and audio chat
 * paths are exempt from the in-call event in TopPriorityInterceptor.
 */
package app.route

object ImRoutes {
  const val p2pChatPath = "/im/p2p"
  const val messageDetailUri = "tata://message/detail?uid="
  const val imReportPath = "/im/report"
  const val sysNotificationPath = "/sys/notification"
  const val audioChatPath = "/audio/chat"
  const val videoChatPath = "/video/chat"
  const val contactRelationPath = "/contact/relation"
  const val addCommonWordsPath = "/add/commonWords"
  const val redactTopicPath = "/redact/topic"
  const val inviteRealVerifyUri = "tata://user/inviteRealVerify"
  const val contactReplyPath = "/contact/reply"
  const val contactMatchPath = "/contact/match"
  const val scripListPath = "/scrip/list"
  const val easyReportUri = "tata://app/easyReport?id="
  const val revokeMessageUri = "tata://msg/revokeMessage?id="
  const val storeSharePath = "/store/share"
  const val degreeUpgradeUri = "tata://show/degreeUpgrade"
  const val reportDetailUri = "tata://mine/reportDetail?id="
}
