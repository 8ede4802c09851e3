package com.gallarex.say.common.net.entity

/**
 * GET the home force dialog; nothing in the tree reads its fields yet.
 */
class HomeDialogBean
