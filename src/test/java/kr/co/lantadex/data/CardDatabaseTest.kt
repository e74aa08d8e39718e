/*
 * Checks the local card database through the entry points the sync code and the screens use.
 * Stacks and groups are written as server JSON strings, turned into entities and saved, then read
 * back through StackService, CardRepository, IndexRepository and GroupQueries. Saves hand their
 * writes to RepositoryExecutor, so the sync helpers queue a latch task there and wait on it before
 * any assertion reads. Every test starts from an emptied database, and the JSON builders derive
 * each child id from the stack id, so expected ids can be worked out by hand.
 */
package kr.co.lantadex.data

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.data.db.DatabaseManager
import kr.co.lantadex.data.entity.card.Orientation
import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.group.Group
import kr.co.lantadex.data.entity.model.StackSearchModel
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.mapper.stack.StackMaterializer
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.RepositoryExecutor
import kr.co.lantadex.data.repository.card.CardRepository
import kr.co.lantadex.data.repository.group.GroupRepository
import kr.co.lantadex.data.repository.group2.GroupQueries
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.repository.stack.IndexRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The card book's database, written as the sync services store what the server sends and read as the screens do. */
@RunWith(AppTestRunner::class)
class CardDatabaseTest {

    /**
     * Runs once per class, before any test, so the app's hosts are set before the app first
     * starts.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = useLocalServer()
    }

    /**
     * The card's phone numbers and image URL end in the card id, so cards 71 and 72 differ there;
     * card 72's national and normalized numbers both end in 5672, which lets the caller-id lookups
     * tell a main card from a sub card.
     */
    private fun card(id: Long, stackId: Long, name: String) = """{"id":$id,"card_stack_id":$stackId,
        "created_at":"2021-03-04T05:06:07.000+0900","image":{"front":{"original":"https://files.example/$id.jpg","orientation":"portrait"}},
        "data":{"default":{"name":{"first":"$name"},"company":"Lantadex","address":{"default":"Seoul","detail":"3F"},
        "mobile":{"international_code":"82","national_number":"010-1234-56$id","normalized_number":"+8210123456$id"}}}}"""

    /**
     * Child ids come from the stack id: main card id*10+1, sub card id*10+2, memo id*10+9 and
     * user_id id*10, so stack 7 gives 71, 72, 79 and 70. Passing an empty string for groupIds,
     * subs or memos leaves that JSON array empty.
     */
    private fun stackJson(id: Long = 7, groupIds: String = "3", master: Boolean = false, main: String = card(id * 10 + 1, id, "kim"),
                          subs: String = card(id * 10 + 2, id, "lee"),
                          memos: String = """{"id":${id * 10 + 9},"card_stack_id":$id,"value":"met at the fair"}""") =
        """{"id":$id,"master":$master,"user_id":${id * 10},"group_ids":[$groupIds],"relation":"client",
        "created_at":"2021-03-04T05:06:07.000+0900","updated_at":"2021-03-05T05:06:07.000+0900",
        "main_card":$main,"sub_cards":[$subs],"memos":[$memos]}"""

    /**
     * Posts the work and then a latch countdown to RepositoryExecutor, and blocks for at most 10
     * seconds; with no work it only waits for the executor to reach the countdown.
     */
    private fun onRepositoryExecutor(work: () -> Unit = {}) {
        val done = CountDownLatch(1)
        RepositoryExecutor.execute { work(); done.countDown() }
        done.await(10, TimeUnit.SECONDS)
    }

    /** As GroupSyncService stores the server's groups. */
    private fun syncGroup(stackIds: String = "") = onRepositoryExecutor {
        // The TypeToken keeps the List<Group> element type that a plain class literal would lose
        // to erasure; with the default empty stackIds, group 3 lists no stacks of its own.
        GsonHolder.gson.fromJson<List<Group>>("""[{"id":3,"name":"Clients","stack_ids":[$stackIds],
            "created_at":"2021-01-01T00:00:00.000+0900","updated_at":"2021-01-01T00:00:00.000+0900"}]""",
            object : TypeToken<List<Group>>() {}.type).forEach { GroupRepository.get().save(it) }
    }

    /** As StackSyncProcessor stores the server's stacks. */
    private fun syncStacks(vararg json: String) {
        // Stacks are saved from the calling thread, then the empty executor task waits for any
        // writes queued on RepositoryExecutor.
        StackApiHelper.INSTANCE.saveStacksToDB(json.map { StackMaterializer.INSTANCE.materialize(JsonParser.parseString(it)) }, false)
        onRepositoryExecutor()
    }

    /**
     * Runs before each test, so the fixed stack ids 1, 7 and 8 never meet rows left by an earlier
     * test.
     */
    @Before
    fun emptyDatabase() = DatabaseManager.clear(false)

    @Test
    fun stackSavedBySyncComesBackWithCardsMemosAndGroups() {
        syncGroup()
        syncStacks(stackJson())

        val read = StackService.read(7)!!
        assertEquals(71L, read.mainCard.id)
        assertEquals(listOf(72L), read.subCards.map { it.id })
        assertEquals("lee", read.subCards[0].data.name.first)
        assertEquals("010-1234-5672", read.subCards[0].data.mobile.nationalNumber)
        assertEquals("3F", read.mainCard.data.address.detailAddress)
        assertEquals("https://files.example/71.jpg", read.mainCard.image.front.original)
        assertEquals(Orientation.PORTRAIT, read.mainCard.image.front.orientation)
        assertEquals(listOf("met at the fair"), read.memos.map { it.value })
        assertEquals(listOf(3L), read.groupIds)
        // The stack's created_at carries a +0900 offset, which is applied when it is read, giving
        // this epoch-millisecond value.
        assertEquals(1614801967000L, read.createdAt.time)
        // Only the memo holds this word, so stack 7 is found through its indexed memo text.
        assertEquals(listOf(7L), IndexRepository.get().search("fair").map { it.stackId })
        // caller id: an incoming number finds the stack by its main card
        assertEquals(listOf(7L), StackService.findByPhoneNumber(Telephone("82", "", "+821012345671")).map { it.id })
        assertEquals(listOf<Long>(), StackService.findByPhoneNumber(Telephone("82", "", "+821012345672")).map { it.id })
    }

    @Test
    fun aKeywordOfOnlySpacesFindsNothing() {
        syncGroup()
        syncStacks(stackJson())
        // A keyword of spaces returns an empty list rather than matching every stack.
        assertEquals(listOf<Long>(), IndexRepository.get().search("  ").map { it.stackId })
    }

    @Test
    fun resyncReplacesCardsAndMemosAndDeleteTakesThemAlong() {
        syncGroup()
        syncStacks(stackJson())
        // Stack 7 arrives again with main card 73 and empty sub card and memo arrays; the stored
        // stack is replaced, not merged, so cards 71 and 72 and memo 79 are gone.
        syncStacks(stackJson(main = card(73, 7, "park"), subs = "", memos = ""))
        val read = StackService.read(7)!!
        assertEquals(73L, read.mainCard.id)
        assertEquals(listOf<Long>(), read.subCards.map { it.id } + read.memos.map { it.id })
        assertNull(CardRepository.get().read(71))
        assertEquals(listOf<Long>(), IndexRepository.get().search("fair").map { it.stackId })

        // The reads below follow with no executor wait, so the delete must remove the stack, its
        // cards and its index rows before it returns.
        StackApiHelper.INSTANCE.deleteStacksFromDB(listOf(7L))
        assertNull(StackService.read(7))
        assertNull(CardRepository.get().read(73))
        assertEquals(listOf<Long>(), IndexRepository.get().search("park").map { it.stackId })
    }

    @Test
    fun groupQueriesFollowTheGroupUnits() {
        syncGroup()
        // Stack 7 names group 3 in its group_ids and stack 8 names none, while group 3 itself
        // lists no stacks.
        syncStacks(stackJson(7), stackJson(8, groupIds = ""))
        val all = StackSearchModel()
        assertEquals(listOf(7L), StackService.findByGroupId(3).map { it.id })
        assertEquals(listOf(8L), StackService.findUngroupedStacks(all).map { it.id })
        assertEquals(listOf(8L), StackService.findExcludeGroupStacks(all, 3).map { it.id })
        assertEquals(1, StackService.countUngroupedStacks())

        // the group comes back from the server holding stack 8 only
        syncGroup(stackIds = "8")
        // Once the group sync lists only stack 8, membership follows the group: 8 joins and 7
        // leaves, so the ungrouped count stays 1 but now means stack 7.
        assertEquals(listOf(8L), StackService.findByGroupId(3).map { it.id })
        assertEquals(listOf(7L), StackService.findUngroupedStacks(all).map { it.id })
        assertEquals(listOf(3L), GroupQueries.findByStackId(8).map { it.id })
        assertEquals(listOf<Long>(), GroupQueries.findByStackId(7).map { it.id })
        assertEquals(1, StackService.countUngroupedStacks())
    }

    @Test
    fun theUsersOwnStackStaysOutOfTheCardBook() {
        // User id 10 equals stack 1's user_id (1*10) and stack 1 is marked master, so it is the
        // user's own stack; stack 7 has user_id 70.
        SessionPreferences.ID(10)
        syncStacks(stackJson(1, groupIds = "", master = true), stackJson(7, groupIds = ""))
        assertEquals(1L, SessionPreferences.MASTER_STACK_ID())
        assertEquals(1L, StackService.getMaster()!!.id)
        // The master stack is left out of findAll, the search index and countHasStacks, even
        // though its memo holds the same word.
        assertEquals(listOf(7L), StackService.findAll().map { it.id })
        assertEquals(listOf(7L), IndexRepository.get().search("fair").map { it.stackId })
        assertEquals(1, StackService.countHasStacks())

        // Deleting the master stack resets the stored master id to 0.
        StackApiHelper.INSTANCE.deleteStacksFromDB(listOf(1L))
        assertEquals(0L, SessionPreferences.MASTER_STACK_ID())
    }
}
