package com.gallarex.say.common.net.entity

/**
 * One user of GET the like-me list; nothing in the tree reads its fields yet.
 */
class LikeMeUser
