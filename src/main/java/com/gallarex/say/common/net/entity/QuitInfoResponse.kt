package com.gallarex.say.common.net.entity

/**
 * GET /user/quit/info; nothing in the tree reads its fields yet.
 */
class QuitInfoResponse
