package com.gallarex.say.common.net.entity

/**
 * Result of the fast-match switch; nothing in the tree reads its fields yet.
 */
class MatchSwitchBean
