package com.gallarex.say.common.net.entity

/**
 * One user of the home list; nothing in the tree reads its fields yet.
 */
class HomeListBean
