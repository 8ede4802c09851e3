package com.gallarex.say.common.net.entity

/**
 * One day of the sign-in row; nothing in the tree reads its fields yet.
 */
class SignIn
