/*
 * Builds Period values from counts and bridges Date to the Calendar helpers. Each Date is
 * converted by toCalendar, which uses the default time zone and locale. Plus works on epoch
 * milliseconds: it adds period.timeInMills to the date's time and returns a new Date.
 */
package com.lantadex.util

import com.lantadex.common.time.Days
import com.lantadex.common.time.Hours
import com.lantadex.common.time.Minutes
import com.lantadex.common.time.Period
import java.util.Calendar
import java.util.Date

fun days(count: Int): Period = Days(count)

fun hours(count: Int): Period = Hours(count)

fun minutes(count: Int): Period = Minutes(count)

fun Date.isSameYear(other: Date) = toCalendar().year == other.toCalendar().year

fun Date.daysUntil(other: Date) = toCalendar().daysUntil(other.toCalendar())

fun Date.hoursUntil(other: Date) = toCalendar().hoursUntil(other.toCalendar())

fun Date.minutesUntil(other: Date) = toCalendar().minutesUntil(other.toCalendar())

fun Date.toCalendar() =
    Calendar.getInstance().also {
        it.time = this
    }

operator fun Date.plus(period: Period): Date =
    Date(
        this.time + period.timeInMills,
    )

/**
 * Compares the date's epoch milliseconds with the period's length in milliseconds, not with
 * another date.
 */
operator fun Date.compareTo(period: Period) = this.time.compareTo(period.timeInMills)

// Lets callers write DateUtils.f(receiver, ...).
object DateUtils {
    fun days(count: Int) = com.lantadex.util.days(count)

    fun hours(count: Int) = com.lantadex.util.hours(count)

    fun minutes(count: Int) = com.lantadex.util.minutes(count)

    fun toCalendar(date: Date) = date.toCalendar()

    fun daysUntil(date: Date, other: Date) = date.daysUntil(other)

    fun plus(date: Date, period: Period) = date + period
}
