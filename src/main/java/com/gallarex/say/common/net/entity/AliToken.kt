package com.gallarex.say.common.net.entity

/**
 * GET /ali/token; nothing in the tree reads its fields yet.
 */
class AliToken
