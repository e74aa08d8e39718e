/*
 * Reads the year and month of a Calendar and counts whole days, hours or minutes between two
 * calendars. Each counter clones both calendars and truncates the clones to the unit boundary with
 * a toStart helper. It then adds one unit at a time until the start is no longer before the end.
 * The toStart helpers change their receiver in place and return it, which is why the counters
 * clone first: the callers' calendars stay untouched.
 */
package com.lantadex.util

import java.util.Calendar

val Calendar.year
    get() = get(Calendar.YEAR)

/**
 * Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
 */
val Calendar.month
    get() = get(Calendar.MONTH) + 1

/**
 * Returns 0 when other falls on the same day or earlier, never a negative count. For example,
 * 23:00 on the 1st to 01:00 on the 3rd gives 2, because both are truncated to midnight first. The
 * loop takes one step per day.
 */
fun Calendar.daysUntil(other: Calendar): Int {
    var days = 0
    val startDay = (clone() as Calendar).toStartOfDay()
    val endDay = (other.clone() as Calendar).toStartOfDay()
    while (startDay.before(endDay)) {
        startDay.add(Calendar.DAY_OF_MONTH, 1)
        days++
    }
    return days
}

fun Calendar.hoursUntil(other: Calendar): Int {
    var hours = 0
    val startHour = (clone() as Calendar).toStartOfHour()
    val endHour = (other.clone() as Calendar).toStartOfHour()
    while (startHour.before(endHour)) {
        startHour.add(Calendar.HOUR_OF_DAY, 1)
        hours++
    }
    return hours
}

fun Calendar.minutesUntil(other: Calendar): Int {
    var minutes = 0
    val startMinute = (clone() as Calendar).toStartOfMinute()
    val endMinute = (other.clone() as Calendar).toStartOfMinute()
    while (startMinute.before(endMinute)) {
        startMinute.add(Calendar.MINUTE, 1)
        minutes++
    }
    return minutes
}

/**
 * Mutates the receiver, so a caller that needs the original value must clone it first.
 */
fun Calendar.toStartOfDay(): Calendar {
    this.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return this
}

fun Calendar.toStartOfHour(): Calendar {
    this.apply {
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return this
}

fun Calendar.toStartOfMinute(): Calendar {
    this.apply {
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return this
}

// Lets callers write CalendarUtils.f(receiver, ...).
object CalendarUtils {
    fun getYear(calendar: Calendar) = calendar.year

    fun getMonth(calendar: Calendar) = calendar.month
}
