package com.gallarex.say.common.net.entity

/**
 * POST /user/edit body; nothing in the tree builds it yet.
 */
class EditRequest
