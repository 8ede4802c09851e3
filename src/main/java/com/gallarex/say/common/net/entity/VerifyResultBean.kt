package com.gallarex.say.common.net.entity

/**
 * Nothing in the tree reads its fields yet.
 */
class VerifyResultBean
