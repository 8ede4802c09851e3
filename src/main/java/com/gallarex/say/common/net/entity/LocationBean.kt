package com.gallarex.say.common.net.entity

/**
 * Result of POST /user/reportPoi; nothing in the tree reads its fields yet.
 */
class LocationBean
