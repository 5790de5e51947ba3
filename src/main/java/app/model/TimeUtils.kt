/*
 * Wraps klock to parse the server's time strings, write times back as ISO 8601, and compare times
 * with the device clock. Parsing tries two ISO patterns before a local wall-clock pattern, and the
 * day checks first move a time into today's offset, so days are counted in the device's zone.
 */
package app.model

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimezoneOffset
import com.soywiz.klock.parse

/** The app's time helper on klock: the server's time strings, and dates as people read them. */
object TimeUtils {
    private const val ISO8601 = "yyyy-MM-dd'T'HH:mm:ssXXX"
    private const val ISO8601_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    private const val LOCAL = "yyyy-MM-dd HH:mm:ss"

    /** An ISO 8601 time keeps its offset; a plain "yyyy-MM-dd HH:mm:ss" is read as this device's local time. */
    fun parse(text: String): DateTimeTz {
        for (pattern in listOf(ISO8601_MILLIS, ISO8601)) {
            // tryParse gives null on a mismatch, so the loop falls through to the next pattern
            // instead of throwing.
            DateFormat(pattern).tryParse(text, false)?.let { return it }
        }
        val wallClock = DateFormat(LOCAL).parse(text).local
        return DateTimeTz.local(wallClock, TimezoneOffset.local(wallClock))
    }

    fun parseDate(text: String, pattern: String): DateTimeTz = DateFormat(pattern).parse(text)

    fun format(time: DateTimeTz): String = time.format(ISO8601)

    fun toDateTimeString(time: DateTimeTz, pattern: String): String = time.format(pattern)

    fun now(): DateTimeTz = DateTimeTz.nowLocal()

    fun nowIso8601String(): String = now().format(ISO8601_MILLIS)

    fun currentTimeString(): String = format(now())

    fun getTimeInMills(): Long = System.currentTimeMillis()

    fun diffSeconds(end: DateTimeTz, start: DateTimeTz): Int = (end.utc - start.utc).seconds.toInt()

    fun secondsSince(start: DateTimeTz): Long = (now().utc - start.utc).seconds.toLong()

    private fun daysBeforeToday(time: DateTimeTz): Int {
        val today = now()
        val day = time.toOffset(today.offset).local.dateDayStart
        // Both sides are midnights in the same offset, so the difference is whole days: a time
        // late yesterday gives 1, anything earlier gives more, and a future time gives a negative
        // number.
        return ((today.local.dateDayStart - day).days).toInt()
    }

    fun isToday(time: DateTimeTz): Boolean = daysBeforeToday(time) == 0

    fun isYesterday(time: DateTimeTz): Boolean = daysBeforeToday(time) == 1

    fun isThisYear(time: DateTimeTz): Boolean = time.toOffset(now().offset).yearInt == now().yearInt
}
