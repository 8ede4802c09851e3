package com.gallarex.say.common.net.entity

/**
 * GET the unread chat count; nothing in the tree reads its fields yet.
 */
class ChatUnReadResponse
