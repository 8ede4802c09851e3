package com.gallarex.say.common.net.entity

/**
 * POST /app/report body; nothing in the tree builds it yet.
 */
class ReportRequest
