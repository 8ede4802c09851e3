package com.gallarex.say.common.net.entity

/**
 * GET /home/getFigureApplyInfo; nothing in the tree reads its fields yet.
 */
class FigureApplyResponse
