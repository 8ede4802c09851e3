package com.gallarex.say.common.net.entity

/**
 * Result of receiving a flower; nothing in the tree reads its fields yet.
 */
class GiveMeFlowerBean
