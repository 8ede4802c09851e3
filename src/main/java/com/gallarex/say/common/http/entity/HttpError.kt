/*
 * Maps server result codes to names and default messages, many of them empty. HTTP_SUCCESS is the
 * code that ApiResponse compares against, and the handlers in HttpErrorKt branch on these codes.
 * Code and message are var, so a change made at runtime applies to every user of the enum.
 */
package com.gallarex.say.common.http.entity

enum class HttpError(var code: Int, var errorMsg: String) {
    CANCEL_ACCOUNT_ERROR(1971, ""),
    // 必须绑定手机号
    MUST_BIND_PHONE(1801, "为保障用户体验\n请先绑定手机号"),
    SEX_ERROR(1988, "性别不符，男修改为女"),
    SEX_ERROR_2(1987, "性别不符，女修改为男"),
    SEX_ERROR_3(1986, "未满18岁"),
    NOT_HUMAN(1985, ""),
    INVITE_TIMEOUT(1984, "邀请码过期"),
    FEED_NOT_FOUND(1981, "feed不可见"),
    INVALID_USER(1991, ""),
    INVALID_BY_USER(1990, ""),
    VIEW_NEED_REAL_NAME(1993, ""),
    VIEW_NEED_AVATAR_CERTIFICATION(1982, ""),
    VIEW_MONEY_BIT_ERROR(1994, ""),
    VIEW_MONEY_ENOUGH_ERROR(1995, ""),
    VIEW_INPUT_ERROR(1996, ""),
    VIEW_ERROR(1997, ""),
    CASH_NOT_ENOUGH_ERROR(1998, ""),
    TOKEN_EXPIRE(1999, ""),
    VIP_SETTING_ERROR(30100, ""),
    // 发送常用语特殊code
    SEND_COMMON_WORDS(120006, ""),

    // 请求成功HTTP
    @Suppress("SpellCheckingInspection")
    HTTP_SUCCESS(200, "success")

    ;
}
