package com.gallarex.say.common.net.entity

/**
 * One message task; nothing in the tree reads its fields yet.
 */
class MessageTaskResponse
