package com.gallarex.say.common.net.entity

/**
 * Result of POST /feed/loveBless; nothing in the tree reads its fields yet.
 */
class LoveBlessData
