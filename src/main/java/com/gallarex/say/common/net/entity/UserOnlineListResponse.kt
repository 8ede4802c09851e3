package com.gallarex.say.common.net.entity

/**
 * POST /user/onlineUserStatus; nothing in the tree reads its fields yet.
 */
class UserOnlineListResponse
