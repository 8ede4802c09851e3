package com.gallarex.say.common.net.entity

/**
 * Result of verifying a withdraw bank card; nothing in the tree reads its fields yet.
 */
class BankcardResp
