package com.gallarex.say.common.net.entity

/**
 * GET the home info; nothing in the tree reads its fields yet.
 */
class HomeInfoBean
