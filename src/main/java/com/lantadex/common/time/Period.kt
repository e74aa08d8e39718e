package com.lantadex.common.time

import java.util.concurrent.TimeUnit

/**
 * A fixed length of time in milliseconds, added to a Date by com.lantadex.util.plus.
 */
sealed class Period(val timeInMills: Long)

class Days(count: Int) : Period(TimeUnit.DAYS.toMillis(count.toLong()))

class Hours(count: Int) : Period(TimeUnit.HOURS.toMillis(count.toLong()))

class Minutes(count: Int) : Period(TimeUnit.MINUTES.toMillis(count.toLong()))
