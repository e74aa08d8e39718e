/*
 * Robolectric tests of the keyword store, run through KeywordLocalRepository on a real Room DAO
 * backed by an in-memory database. Each test adds keywords with hand-picked times and reads the
 * list back as keyword-to-milliseconds pairs, checking order, replacement and deletion.
 */
package com.lantadex.data.local

import androidx.room.Room
import com.lantadex.data.local.database.JobPostingDatabase
import com.lantadex.data.local.repository.KeywordLocalRepository
import com.lantadex.domain.entity.career.JobPostingKeyword
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

// The app's own Application lives in the part of the tree the CI build leaves out for now.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeywordDaoTest {

    /**
     * Queries are allowed on the main thread because the test calls the repository synchronously.
     * JUnit creates a new instance per test, so each test starts with an empty database.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), JobPostingDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = KeywordLocalRepository(database.jobPostingKeywordDao())

    /**
     * Closes the database after each test.
     */
    @After
    fun close() = database.close()

    /**
     * savedAt.time gives the stored epoch milliseconds.
     */
    private fun keywords() = repository.list().map { it.keyword to it.savedAt.time }

    @Test
    fun listsNewestFirstAndSavingAgainReplacesTheTime() {
        repository.add(JobPostingKeyword("android", Date(1)))
        repository.add(JobPostingKeyword("kotlin", Date(3)))
        repository.add(JobPostingKeyword("java", Date(2)))
        // The list is sorted by saved time, newest first, not by insertion order. kotlin at 3
        // comes before java at 2, although java was added last.
        assertEquals(listOf("kotlin" to 3L, "java" to 2L, "android" to 1L), keywords())
        // Adding an existing keyword replaces its row. There are still three entries, with android
        // moved to the front at time 4.
        repository.add(JobPostingKeyword("android", Date(4)))
        assertEquals(listOf("android" to 4L, "kotlin" to 3L, "java" to 2L), keywords())
    }

    @Test
    fun removeDeletesByKeywordAndRemoveAllEmptiesTheTable() {
        repository.add(JobPostingKeyword("android", Date(1)))
        repository.add(JobPostingKeyword("kotlin", Date(2)))
        repository.remove(JobPostingKeyword("kotlin", Date(2)))
        assertEquals(listOf("android" to 1L), keywords())
        repository.removeAll()
        assertEquals(emptyList<Pair<String, Long>>(), keywords())
    }
}
