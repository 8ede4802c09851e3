package com.gallarex.say.common.net.entity

/**
 * GET /feed/table; nothing in the tree reads its fields yet.
 */
class EntertainTable
