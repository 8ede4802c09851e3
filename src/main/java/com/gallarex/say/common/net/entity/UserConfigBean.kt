package com.gallarex.say.common.net.entity

/**
 * GET /user/generalSettingOption: the option lists of the profile editor and the filters.
 * getIncomeId maps an income name back to its id.
 */
data class UserConfigBean(
    val heightOption: List<String> = emptyList(),
    val weightOption: List<String> = emptyList(),
    val datingPurposeOption: List<String> = emptyList(),
    val assetsOptionSelect: List<String> = emptyList(),
    val incomeOption: List<IncomeOption> = emptyList(),
    val feedbackContactUs: String? = null,
) {
    val incomeNameList: List<String> get() = incomeOption.map { it.name }

    fun getIncomeId(name: String): Int? = incomeOption.firstOrNull { it.name == name }?.id

    data class IncomeOption(
        val id: Int = 0,
        val name: String = "",
    )
}
