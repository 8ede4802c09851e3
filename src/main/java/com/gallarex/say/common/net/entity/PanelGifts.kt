package com.gallarex.say.common.net.entity

/**
 * The gift panel (gifts, bag products); nothing in the tree reads its fields yet.
 */
class PanelGifts
