package com.gallarex.say.common.net.entity

/**
 * One gift resource to download ahead; nothing in the tree reads its fields yet.
 */
class DownloadGift
