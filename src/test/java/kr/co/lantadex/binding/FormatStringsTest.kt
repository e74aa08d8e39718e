package kr.co.lantadex.binding

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Every format string in the res/values folders' strings.xml gets at least as many values as it asks for from each
 * caller that formats it in place: getString(R.string.x, a, ...), getString(R.string.x).format(a, ...)
 * and String.format(getString(R.string.x), a, ...). Too few values throw MissingFormatArgumentException.
 */
class FormatStringsTest {

    private val wanted: Map<String, Int> = File("src/main/res").listFiles()!!.filter { it.name.startsWith("values") }
        .map { File(it, "strings.xml") }.filter { it.exists() }
        .flatMap { Regex("""<string name="(\w+)"[^>]*>(.*?)</string>""", RegexOption.DOT_MATCHES_ALL).findAll(it.readText()).toList() }
        .associate { m ->
            val text = m.groupValues[2].replace("%%", "")
            val positional = Regex("""%(\d+)\$""").findAll(text).map { it.groupValues[1].toInt() }.maxOrNull()
            m.groupValues[1] to (positional ?: Regex("""%[-#+ 0,(]*\d*(\.\d+)?[sdfxXcbeo]""").findAll(text).count())
        }.filterValues { it > 0 }

    /** The top-level arguments of the call whose '(' is at open, and the index of its ')'. */
    private fun args(src: String, open: Int): Pair<List<String>, Int> {
        var depth = 0
        val out = ArrayList<String>()
        val cur = StringBuilder()
        var i = open
        while (i < src.length) {
            val c = src[i]
            when {
                c == '"' -> { val end = src.indexOf('"', i + 1).let { if (it < 0) src.length - 1 else it }; cur.append(src, i, end + 1); i = end }
                c in "([{" -> { depth++; if (depth > 1) cur.append(c) }
                c in ")]}" -> { depth--; if (depth == 0) { out.add(cur.toString().trim()); return out.filter { it.isNotEmpty() } to i }; cur.append(c) }
                c == ',' && depth == 1 -> { out.add(cur.toString().trim()); cur.clear() }
                else -> cur.append(c)
            }
            i++
        }
        return out to i
    }

    /** The name and '(' of the call that directly encloses pos, if any. */
    private fun enclosing(src: String, pos: Int): Pair<String, Int>? {
        var depth = 0
        for (j in pos - 1 downTo 0) when (src[j]) {
            ')', ']', '}' -> depth++
            '[', '{' -> if (depth == 0) return null else depth--
            '(' -> if (depth == 0) return (Regex("""([\w.]+)\s*$""").find(src.substring(maxOf(0, j - 80), j))?.value ?: "") to j else depth--
            ';' -> if (depth == 0) return null
        }
        return null
    }

    /** How many values the call around R.string.name at pos passes, or null when it doesn't format there. */
    private fun passed(src: String, pos: Int, name: String): Int? {
        val (fn, open) = enclosing(src, pos) ?: return null
        if (!fn.endsWith("getString")) return null
        val (a, close) = args(src, open)
        val given = a.size - 1 - a.indexOfFirst { "R.string.$name" in it }
        if (given > 0) return given
        Regex("""^\s*\.format\(""").find(src.substring(close + 1, minOf(src.length, close + 30)))?.let {
            return args(src, close + 1 + it.value.length - 1).first.size
        }
        val (outer, outerOpen) = enclosing(src, open - fn.length) ?: return null
        if (!outer.endsWith("String.format")) return null
        val b = args(src, outerOpen).first
        return b.size - 1 - b.indexOfFirst { "R.string.$name" in it }
    }

    @Test
    fun callersPassEveryValueTheirFormatStringAsksFor() {
        val faults = File("src/main/java").walk().filter { it.extension == "kt" || it.extension == "java" }.flatMap { file ->
            val src = file.readText()
            Regex("""R\.string\.(\w+)""").findAll(src).mapNotNull { m ->
                val need = wanted[m.groupValues[1]] ?: return@mapNotNull null
                val given = passed(src, m.range.first, m.groupValues[1]) ?: return@mapNotNull null
                if (given < need) "${file.path}:${src.substring(0, m.range.first).count { it == '\n' } + 1} ${m.groupValues[1]} wants $need, gets $given" else null
            }.toList()
        }.toList()
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }
}
