package com.gallarex.say.common.net.entity

/**
 * Result of POST /feed/hotBless; nothing in the tree reads its fields yet.
 */
class HotBlessData
