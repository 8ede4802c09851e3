package com.gallarex.say.common.net.entity

/**
 * Result of POST /feed/praise; nothing in the tree reads its fields yet.
 */
class PraiseNum
