package com.gallarex.say.common.net.entity

/**
 * GET /zego/checkHasCall; nothing in the tree reads its fields yet.
 */
class CheckHasCallResponse
