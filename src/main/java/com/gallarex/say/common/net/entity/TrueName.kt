package com.gallarex.say.common.net.entity

/**
 * GET the masked real name; nothing in the tree reads its fields yet.
 */
class TrueName
