package com.gallarex.say.common.net.entity

/**
 * The recharge products and the exchange result; nothing in the tree reads its fields yet.
 */
class GoodsResponse
