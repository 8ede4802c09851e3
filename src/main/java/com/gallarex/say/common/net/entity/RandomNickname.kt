package com.gallarex.say.common.net.entity

/**
 * GET /user/getRandomNickname; nothing in the tree reads its fields yet.
 */
class RandomNickname
