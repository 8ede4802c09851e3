package com.gallarex.say.common.net.entity

/**
 * GET the YZH contract; nothing in the tree reads its fields yet.
 */
class YZHUrlBean
