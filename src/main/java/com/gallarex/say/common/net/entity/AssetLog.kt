package com.gallarex.say.common.net.entity

/**
 * One entry of the asset log list; nothing in the tree reads its fields yet.
 */
class AssetLog
