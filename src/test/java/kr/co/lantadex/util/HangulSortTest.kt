/*
 * Checks how names are ordered and headed by region. Stacks are saved through StackRepository and
 * read back with StackSearch.searchAll. StackHeaders maps each stack or name to its header, and
 * BaseGroup.sortGroupsByName sorts Group objects in memory. SessionPreferences.USER_REGION is set
 * before each check, because the jp and us headers asserted below differ for the same names. The
 * @BeforeClass hook starts LocalServer once per sandbox and publishes its address as the
 * lantadex.server system property before any test runs.
 */
package kr.co.lantadex.util

import android.os.Looper
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.data.entity.group.Group
import kr.co.lantadex.data.entity.model.StackSearchModel
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.search.StackSearchQuery
import kr.co.lantadex.data.repository.stack.StackRepository
import kr.co.lantadex.util.decoration.StackHeaders
import kr.co.lantadex.util.search.StackSearch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/** The card book's name order and its initial-consonant headers, through the app's own database. */
@RunWith(AppTestRunner::class)
class HangulSortTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            // System.setProperty throws NullPointerException on a null value, so baseUrl must be
            // set by this point.
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }
    }

    /**
     * The i-th name gets stack id i + 1 and card id 100 + i. For example, the second name, 홍길동,
     * becomes stack 2 with card 102.
     */
    private fun save(vararg names: String) = names.forEachIndexed { i, name ->
        val stack = Stack(i + 1L).apply {
            mainCard = Card().apply { id = 100L + i; cardStackId = i + 1L; data.nameSort = name }
            setSortInstance()
        }
        StackRepository.get().save(stack)
    }

    /** Runs the card book's query the way MyBookPresenter does and waits for its result on the main thread. */
    private fun cardBook(model: StackSearchModel): List<Stack> {
        // The subscription callback fills result. Each pass idles the Robolectric main looper so
        // work posted to it runs, then polls again 10 ms later, for up to 10 s. If the deadline
        // passes with no result, the !! on return throws NullPointerException and the test fails.
        var result: List<Stack>? = null
        StackSearch.searchAll(StackSearchQuery().setSearchModel(model)).subscribe { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun cardBookListsHangulByInitialThenLatinThenOthers() {
        SessionPreferences.USER_REGION("kr")
        save("Bob", "홍길동", "1st Co", "김철수", "alice", "까치", "ㄱ", "#tag", "이영희", "강감찬")
        val model = StackSearchModel().apply { sortType = "first_name" }
        val shown = cardBook(model)
        // Hangul comes first in consonant order, with the bare jamo ㄱ ahead of syllables starting
        // with ㄱ. Latin follows with case ignored (alice before Bob), then names starting with a
        // symbol or digit, #tag before 1st Co.
        assertEquals(
            listOf("ㄱ", "강감찬", "김철수", "까치", "이영희", "홍길동", "alice", "Bob", "#tag", "1st Co"),
            shown.map { it.nameSort })
        // 강 and 김 fall under ㄱ, while the tense 까 gets its own ㄲ. Latin names give their
        // upper-case first letter, and both # and 1 map to #.
        assertEquals(
            listOf("ㄱ", "ㄱ", "ㄱ", "ㄲ", "ㅇ", "ㅎ", "A", "B", "#", "#"),
            shown.map { StackHeaders.getStackHeader(it, model) })
    }

    /** Group lists sort in memory by the same rules; other regions group their own script first. */
    @Test
    fun groupNamesAndOtherRegionsFollowTheSameRules() {
        SessionPreferences.USER_REGION("kr")
        val groups = listOf("Zeta", "하늘", "1팀", "가족", "alpha", "ㄴ모임", "나무", "까페")
            .map { Group().apply { setName(it); category = BaseGroup.CATEGORY_CUSTOM } }.toMutableList()
        // Sorts the mutable list in place, and the assertion reads groups afterwards.
        BaseGroup.sortGroupsByName(groups)
        // The bare ㄴ모임 precedes 나무, as ㄱ preceded 강 above, and the digit-led 1팀 comes after Latin
        // here too.
        assertEquals(listOf("가족", "까페", "ㄴ모임", "나무", "하늘", "alpha", "Zeta", "1팀"), groups.map { it.name })

        // The empty name is included to show it falls to the # header in both regions.
        val names = listOf("ガッツ", "さくら", "ぽち", "bob", "홍길동", "")
        SessionPreferences.USER_REGION("jp")
        // Under jp each kana maps to the first kana of its row: ガ gives か, ぽ gives は. Hangul gets
        // #, as does the empty name.
        assertEquals(listOf("か", "さ", "は", "B", "#", "#"), names.map { StackHeaders.getHeaderOfName(it) })
        SessionPreferences.USER_REGION("us")
        // Under us only Latin gets a letter, and the kana fall to # like Hangul.
        assertEquals(listOf("#", "#", "#", "B", "#", "#"), names.map { StackHeaders.getHeaderOfName(it) })
    }
}
