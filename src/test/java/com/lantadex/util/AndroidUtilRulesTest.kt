/*
 * Checks the Android-facing helpers of com.lantadex.util under Robolectric with a plain
 * Application: highlighting and accenting text with spans, an EditText length cap, and reading
 * cursor columns by name. Most helpers are called both as an extension and through their utility
 * object, so both forms must give the same result.
 */
package com.lantadex.util

import android.database.MatrixCursor
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The app's own Application lives in the part of the tree the CI build leaves out for now.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidUtilRulesTest {

    /**
     * Returns the [start, end) range of every span of the given type, sorted by start. With a
     * color, only spans of that color are kept, and the cast means a color may be passed only for
     * ForegroundColorSpan.
     */
    private fun Spanned.ranges(type: Class<*>, color: Int? = null) =
        getSpans(0, length, type)
            .filter { color == null || (it as ForegroundColorSpan).foregroundColor == color }
            .map { getSpanStart(it) until getSpanEnd(it) }
            .sortedBy { it.first }

    @Test
    fun highlightBoldsEveryCaseInsensitiveMatchAndKeepsSpacesTogether() {
        // Both "Job" and "job" match despite case, and the spaces come back as non-breaking spaces
        // so the text is not wrapped apart.
        val out = "Job hunting job".highlight("job", 1, 2)
        assertEquals("Job\u00A0hunting\u00A0job", out.toString())
        // The matches sit at 0 until 3 and 12 until 15, and each gets both the bold style and
        // color 1.
        assertEquals(listOf(0 until 3, 12 until 15), out.ranges(StyleSpan::class.java))
        assertEquals(listOf(0 until 3, 12 until 15), out.ranges(ForegroundColorSpan::class.java, 1))
        // Color 2 covers the text between the matches. Zero-length ranges are dropped before
        // comparing.
        assertEquals(listOf(3 until 12), out.ranges(ForegroundColorSpan::class.java, 2).filter { !it.isEmpty() })
    }

    @Test
    fun highlightWithoutMatchOrWithEmptyKeywordLeavesTextPlain() {
        // An empty keyword and a keyword that is absent both leave no bold span.
        assertEquals(0, "abc".highlight("", 1, 2).getSpans(0, 3, StyleSpan::class.java).size)
        assertEquals(0, StringUtils.highlight("abc", "x", 1, 2).getSpans(0, 3, StyleSpan::class.java).size)
    }

    @Test
    fun accentColorsOnlyTheFirstOccurrence() {
        val out = StringUtils.accent("new offer, new job", "new", 7)
        // "new" occurs at 0 and at 11, but only 0 until 3 is colored.
        assertEquals(listOf(0 until 3), out.ranges(ForegroundColorSpan::class.java))
        assertEquals(0, "abc".accent("x", 7).getSpans(0, 3, Any::class.java).size)
    }

    @Test
    fun setMaxLengthCutsByCodePointsAndMovesCursorToEnd() {
        val editText = EditText(RuntimeEnvironment.getApplication())
        EditTextUtils.setMaxLength(editText, 3)
        // Five letters held in six chars, since the emoji is a surrogate pair. A cap of 3 keeps
        // "a", the whole emoji and "b".
        editText.setText("a\uD83D\uDE00bcd")
        assertEquals("a\uD83D\uDE00b", editText.text.toString())
        // The kept text is four chars long, so the cursor at its end is 4, not 3.
        assertEquals(4, editText.selectionEnd)
    }

    @Test
    fun cursorReadsByColumnNameAndMissingColumnIsNull() {
        val cursor = MatrixCursor(arrayOf("id", "name", "width")).apply { addRow(arrayOf<Any>(7L, "card", 640)) }
        cursor.moveToFirst()
        assertEquals(7L, CursorUtils.getLong(cursor, "id"))
        assertEquals("card", CursorUtils.getString(cursor, "name"))
        assertEquals(640, CursorUtils.getIntOrNull(cursor, "width"))
        // Reading a column the cursor lacks gives null rather than an exception.
        assertNull(CursorUtils.getIntOrNull(cursor, "height"))
        assertNull(cursor.getStringOrNull("height"))
    }
}
