/*
 * Static helpers that turn epoch milliseconds or seconds into display strings with Android
 * DateFormat, parse one fixed date pattern, format countdowns and durations, and test whether a
 * time is today or over a week old. Each call builds its own formatter, so the default locale and
 * time zone at call time apply and no formatter state is shared between calls.
 */
package app.common

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeFormat {

    companion object {

        /**
         * 倒计时格式化
         */
        fun formatCountdown(timeMillis: Long): String {
            // The difference is in milliseconds despite the variable's name; every branch below
            // divides by millisecond constants.
            val leftSeconds = (timeMillis - System.currentTimeMillis())
            return if (leftSeconds > 0) {
                // Only more than a full day shows whole days: 90,000,000 ms gives 1天, while
                // exactly 86,400,000 ms falls to the next branch and shows 24:00:00.
                if (leftSeconds > 1000 * 60 * 60 * 24) {
                    var days = (leftSeconds / (1000 * 60 * 60 * 24)).toString()
                    days + "天"
                } else if (leftSeconds > 1000 * 60 * 60) {
                    var timeHour = "%02d"
                    var timeMinute = "%02d"
                    var timeSecond = "%02d"
                    // For 3,723,000 ms this yields hours 1, minutes 2 and seconds 3, so the result
                    // is 01:02:03.
                    timeHour =
                        String.format(timeHour, leftSeconds / (1000 * 60 * 60))
                    timeMinute =
                        String.format(timeMinute, leftSeconds % (1000 * 60 * 60) / (1000 * 60))
                    timeSecond =
                        String.format(timeSecond, leftSeconds % (1000 * 60 * 60) % (1000 * 60) / 1000)
                    "$timeHour:$timeMinute:$timeSecond"
                } else if (leftSeconds > 1000) {
                    // Under an hour shows minutes and seconds, e.g. 65,000 ms gives 01:05; one
                    // second or less falls through to 00:00.
                    var timeMinute = "%02d"
                    var timeSecond = "%02d"
                    timeMinute =
                        String.format(timeMinute, leftSeconds / (1000 * 60))
                    timeSecond =
                        String.format(timeSecond, leftSeconds % (1000 * 60) / 1000)
                    "$timeMinute:$timeSecond"
                } else {
                    "00:00"
                }
            } else {
                "00:00"
            }
        }

        /**
         * 转时间为时间戳
         *
         * @param date 时间
         * @return 时间戳
         */
        fun parseDateTime(date: String): Long {
            //yyyy-MM-dd HH:mm:ss
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).time
        }

        /**
         * 当前时间转换成日期格式字符串
         *
         * @return yyyyMMddHHmmss
         */
        fun formatNowCompact(): String {
            return SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        }

        fun isSameDay(date: Long): Boolean {
            // Today's day-of-year and year are read before the same Calendar is moved to the
            // argument, so both sides use the default time zone. Comparing the year as well stops
            // the same day-of-year in another year from matching.
            val calendar = Calendar.getInstance()
            val now = calendar[Calendar.DAY_OF_YEAR]
            val year = calendar[Calendar.YEAR]
            calendar.timeInMillis = date
            return now == calendar[Calendar.DAY_OF_YEAR] && year == calendar[Calendar.YEAR]
        }

        /**
         * 秒级时间戳转换成日期格式字符串
         *
         * @param timeSecond 时间戳
         * @return yyyy-MM-dd kk:mm
         */
        fun formatSecondsAsDateTime(timeSecond: Int): String {
            // The 1000L literal makes the product a Long, so second counts whose millisecond value
            // exceeds Int range don't overflow.
            return DateFormat.format("yyyy-MM-dd kk:mm", timeSecond * 1000L).toString()
        }

        /**
         * 将传入时间戳转化为常用格式时间
         *
         * @param timeMillis 时间戳
         * @return yyyy/MM/dd kk:mm:ss
         */
        fun formatDateTimeSeconds(timeMillis: Long): String {
            return DateFormat.format("yyyy/MM/dd kk:mm:ss", timeMillis).toString()
        }

        /**
         * 将传入时间戳转化为格式时间
         *
         * @param timeMillis 时间戳
         * @return MM.dd kk:mm
         */
        fun formatMonthDayTime(timeMillis: Long): String {
            return DateFormat.format("MM.dd kk:mm", timeMillis).toString()
        }

        /**
         * 将传入时间戳转化为格式时间
         *
         * @param timeMillis 时间戳
         * @return kk:mm
         */
        fun formatTimeOfDay(timeMillis: Long): String {
            return DateFormat.format("kk:mm", timeMillis).toString()
        }

        /**
         * 将传入时间戳转化为常用格式时间
         *
         * @param timeMillis 时间戳
         * @return yyyy-MM-dd kk:mm.sss
         */
        @JvmStatic
        fun formatFullDateTimeMillis(timeMillis: Long): String {
            return DateFormat.format("yyyy-MM-dd kk:mm.sss", timeMillis).toString()
        }

        /**
         * 将时间戳转化为常用格式时间
         * @param timeMillis 时间戳
         * @return MM月dd日
         */
        fun formatChineseMonthDay(timeMillis: Long): String {
            return DateFormat.format("MM月dd日", timeMillis).toString()
        }

        /**
         * 将时间戳转化为常用格式时间
         * @param lSeconds 秒数
         * @return HH:mm:ss
         */
        fun formatClockTime(lSeconds: Long): String {
            var result = ""
            try {
                // Splits a second count into hours, minutes and seconds without wrapping the
                // hours, e.g. 3725 gives 01:02:05 and 90000 gives 25:00:00.
                result = String.format("%02d:%02d:%02d", lSeconds / 3600, lSeconds % 3600 / 60, lSeconds % 60)
            } catch (ignored: Exception) {
            }
            return result
        }

        /**
         * 将时间戳转化为常用格式时间
         * @param timeMillis 时间戳
         * @return yyyy-MM-dd
         */
        @JvmStatic
        fun formatDateOnly(timeMillis: Long): String {
            return DateFormat.format("yyyy-MM-dd", timeMillis).toString()
        }

        /**
         * 将时间戳转化为常用格式时间
         * @param timeMillis 时间戳
         * @return yyyy-MM
         */
        fun formatYearMonth(timeMillis: Long): String {
            return DateFormat.format("yyyy-MM", timeMillis).toString()
        }


        fun isOlderThanWeek(lastTime: Long): Boolean {
            val currentTime = System.currentTimeMillis() // 获取当前时间
            // Only a difference strictly greater than 604,800,000 ms counts as older; a lastTime
            // in the future gives a negative difference and returns false.
            val weekInMillis = 7 * 24 * 60 * 60 * 1000L // 一周的毫秒数
            return (currentTime - lastTime) > weekInMillis // 判断时间差是否大于一周
        }
    }
}
