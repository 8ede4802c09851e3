package com.gallarex.say.common.net.entity

/**
 * 1 = a new report to show.
 */
data class ReportRedPointBean(
    val newMeReport: Int = 0,
    val newReportMe: Int = 0,
)
