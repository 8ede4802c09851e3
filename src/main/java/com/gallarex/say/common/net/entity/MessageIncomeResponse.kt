package com.gallarex.say.common.net.entity

/**
 * POST the income of messages; nothing in the tree reads its fields yet.
 */
class MessageIncomeResponse
