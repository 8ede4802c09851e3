package com.gallarex.say.common.net.entity

/**
 * GET /user/alipayLoginAuthSign; nothing in the tree reads its fields yet.
 */
class AlipayAuthSign
