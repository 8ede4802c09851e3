package com.gallarex.say.common.net.entity

/**
 * Result of POST /feed/comment and /feed/commentdelete; nothing in the tree reads its fields yet.
 */
class CommentNumber
