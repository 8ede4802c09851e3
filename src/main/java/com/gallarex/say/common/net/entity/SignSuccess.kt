package com.gallarex.say.common.net.entity

/**
 * The result of POST sign-in; nothing in the tree reads its fields yet.
 */
class SignSuccess
