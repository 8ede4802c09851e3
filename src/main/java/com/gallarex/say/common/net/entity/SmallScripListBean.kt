package com.gallarex.say.common.net.entity

/**
 * One entry of the short video list; nothing in the tree reads its fields yet.
 */
class SmallScripListBean
