/*
 * Checks the plain-Kotlin helpers of com.lantadex.util, with no Android runtime: fixed periods
 * added to dates, counts of days, hours and minutes between calendars, calendar fields,
 * null-or-empty checks, code-point string helpers, list helpers, number grouping, hashing and hex,
 * URL encoding, and adding an Rx subscription to a composite. Extension forms and utility-object
 * forms of the same helper are mixed, so both are held to the same results.
 */
package com.lantadex.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date

class UtilRulesTest {

    /**
     * Builds a calendar in the default time zone with seconds and milliseconds cleared. The month
     * is given 1-based and shifted to Calendar's 0-based month.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int = 0): Calendar =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) }

    @Test
    fun periodsAreFixedLengthsAddedToDates() {
        assertEquals(86_400_000L, days(1).timeInMills)
        assertEquals(3_600_000L, hours(1).timeInMills)
        assertEquals(1_800_000L, minutes(30).timeInMills)
        val date = Date(1_000L)
        // Adding days(3) moves the date by exactly 3 × 86,400,000 ms, a fixed length rather than a
        // calendar step.
        assertEquals(Date(1_000L + 3 * 86_400_000L), date + days(3))
        assertEquals(date + hours(2), DateUtils.plus(date, DateUtils.hours(2)))
    }

    @Test
    fun untilCountsCrossedBoundariesAndNeverGoesNegative() {
        // 23:00 to 01:00 the next day crosses one midnight, so this counts as one day although
        // only two hours pass. The next line spans 22 hours within one day and gives 0.
        assertEquals(1, at(2024, 1, 1, 23).daysUntil(at(2024, 1, 2, 1)))
        assertEquals(0, at(2024, 1, 2, 1).daysUntil(at(2024, 1, 2, 23)))
        // An end before the start gives 0, not a negative count.
        assertEquals(0, at(2024, 1, 5, 0).daysUntil(at(2024, 1, 1, 0)))
        // Jan 1 noon to Feb 1 midnight crosses 31 midnights.
        assertEquals(31, at(2024, 1, 1, 12).daysUntil(at(2024, 2, 1, 0)))
        // 10:59 to 11:00 crosses one hour boundary, so a single minute counts as one hour.
        assertEquals(1, at(2024, 1, 1, 10, 59).hoursUntil(at(2024, 1, 1, 11, 0)))
        assertEquals(90, at(2024, 1, 1, 10).minutesUntil(at(2024, 1, 1, 11, 30)))
        assertEquals(2, DateUtils.daysUntil(at(2024, 3, 1, 0).time, at(2024, 3, 3, 0).time))
    }

    @Test
    fun untilLeavesBothCalendarsUnchanged() {
        // The results are compared with freshly built calendars, so any change the call makes to
        // either argument fails the test.
        val start = at(2024, 1, 1, 23, 15)
        val end = at(2024, 1, 3, 8, 45)
        start.daysUntil(end)
        assertEquals(at(2024, 1, 1, 23, 15), start)
        assertEquals(at(2024, 1, 3, 8, 45), end)
    }

    @Test
    fun calendarFieldsAreOneBasedMonthsAndSameYearCompares() {
        // January reads as 1, not Calendar's 0.
        assertEquals(1, CalendarUtils.getMonth(at(2024, 1, 31, 0)))
        assertEquals(2024, CalendarUtils.getYear(at(2024, 12, 31, 0)))
        // The two ends of one year count as the same year, while one hour across New Year does
        // not.
        assertTrue(at(2024, 1, 1, 0).time.isSameYear(at(2024, 12, 31, 23).time))
        assertFalse(at(2024, 12, 31, 23).time.isSameYear(at(2025, 1, 1, 0).time))
    }

    @Test
    fun nullNorEmptyAndNullNorBlank() {
        assertFalse(null.isNotNullNorEmpty())
        assertFalse("".isNotNullNorEmpty())
        // isNotNullNorEmpty counts whitespace as content; isNotNullNorBlank does not.
        assertTrue(" ".isNotNullNorEmpty())
        assertFalse(" ".isNotNullNorBlank())
        assertTrue(StringUtils.isNotNullNorBlank(" a"))
        assertFalse(StringUtils.isNotNullNorEmpty(null))
    }

    @Test
    fun codePointHelpersCountEmojiAsOneLetter() {
        val text = "a\uD83D\uDE00bc" // a😀bc
        assertEquals(4, text.codePointCount())
        assertEquals(4, CodePointUtils.letterCount(text))
        // Between char indices 1 and 3 lies only the surrogate pair, which is one letter.
        assertEquals(1, CodePointUtils.letterCount(text, 1, 3))
        // Letter 2 ("b") starts at char 3, after the two chars of the emoji.
        assertEquals(3, text.indexOfLetterAt(2))
        // Here 1 and 3 are letter positions: letters 1 and 2, the emoji and "b".
        assertEquals("\uD83D\uDE00b", CodePointUtils.subSequenceByLetterPosition(text, 1, 3).toString())
        // The first two code points are "a" and the whole emoji, never half a pair.
        assertEquals("a\uD83D\uDE00", text.substringByCodePoints(0, 2))
    }

    @Test
    fun listHelpers() {
        assertEquals(listOf(3), ListUtils.subListFrom(listOf(1, 2, 3), 2))
        // A start index equal to the size gives an empty list rather than an error.
        assertEquals(emptyList<Int>(), ListUtils.subListFrom(listOf(1, 2, 3), 3))
        assertTrue(ListUtils.intersects(listOf(1, 2), listOf(2, 3)))
        assertFalse(listOf(1, 2) intersects emptyList())
        val list = mutableListOf("a", "b")
        // An index in range replaces its element, while 5 (past the end) and -1 both append.
        list.replaceOrAdd(0, "x")
        list.replaceOrAdd(5, "y")
        list.replaceOrAdd(-1, "z")
        assertEquals(listOf("x", "b", "y", "z"), list)
        // An out-of-range index is ignored; index 1 then removes "b".
        MutableListUtils.safeRemoveAt(list, 9)
        list.safeRemoveAt(1)
        assertEquals(listOf("x", "y", "z"), list)
    }

    @Test
    fun numbersAreGroupedByThousands() {
        // The separator is read from the default locale, so the check holds in any locale.
        val sep = DecimalFormatSymbols.getInstance().groupingSeparator
        assertEquals("1${sep}234${sep}567", 1234567.format())
        assertEquals("999", NumberFormatUtils.format(999L))
    }

    @Test
    fun hashesAndHex() {
        assertEquals(
            "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            HashUtils.toHexString(HashUtils.toSHA256("abc".toByteArray())),
        )
        // RFC 4231 test case 2
        assertEquals(
            "5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
            "what do ya want for nothing?".toByteArray().toHmacSHA256("Jefe".toByteArray()).toHexString(),
        )
        // Each byte becomes two lowercase hex digits: 15 is padded to 0f, and -1 is read unsigned
        // as ff.
        assertEquals("000fff", byteArrayOf(0, 15, -1).toHexString())
    }

    @Test
    fun urlEncodingIsFormEncoding() {
        // A space becomes "+", a slash is percent-escaped, and the Hangul letter becomes its three
        // UTF-8 bytes percent-encoded.
        assertEquals("a+b%2F%EA%B0%80", UrlEncodingUtils.toUTF8("a b/가"))
    }

    @Test
    fun addPutsTheSubscriptionUnderTheComposite() {
        val composite = CompositeSubscription()
        val first = Subscriptions.empty()
        val second = Subscriptions.empty()
        // Here the receiver is the child, and the argument is the composite it joins.
        first.add(composite)
        SubscriptionUtils.add(second, composite)
        // Unsubscribing the composite ends both children, which shows that each was added to it.
        composite.unsubscribe()
        assertTrue(first.isUnsubscribed && second.isUnsubscribed)
    }
}
