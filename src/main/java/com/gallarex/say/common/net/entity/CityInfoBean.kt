package com.gallarex.say.common.net.entity

/**
 * GET the home city info; nothing in the tree reads its fields yet.
 */
class CityInfoBean
