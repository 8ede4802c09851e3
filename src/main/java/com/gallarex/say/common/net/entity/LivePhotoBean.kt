package com.gallarex.say.common.net.entity

/**
 * One live photo of the profile editor; nothing in the tree reads its fields yet.
 */
class LivePhotoBean
