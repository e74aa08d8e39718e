/*
 * JVM tests of the domain use cases, each run against a small fake repository defined in the test.
 * Each interactor gets the trampoline scheduler for both of its schedulers, so the work runs on
 * the test thread and has finished when invoke returns. The Output callbacks append labels to the
 * shared events list. Each test asserts the exact sequence of labels, which shows which callback
 * fired and in what order.
 */
package com.lantadex.domain

import com.lantadex.domain.career.usecase.ListJobPostings
import com.lantadex.domain.career.usecase.ProfileAndDashboardLoader
import com.lantadex.domain.career.usecase.ProfileAndDashboardUseCase
import com.lantadex.domain.career.usecase.ListJobPostingsImpl
import com.lantadex.domain.career.usecase.RemoveJobPostingSearch
import com.lantadex.domain.career.usecase.RemoveJobPostingSearchImpl
import com.lantadex.domain.career.usecase.SaveJobSearchInteractor
import com.lantadex.domain.career.usecase.SaveJobSearchUseCase
import com.lantadex.domain.career.usecase.SearchJobPostings
import com.lantadex.domain.career.usecase.SearchJobPostingsImpl
import com.lantadex.domain.entity.ListEntity
import com.lantadex.domain.entity.career.Dashboard
import com.lantadex.domain.entity.career.FillRequest
import com.lantadex.domain.entity.career.JobOffer
import com.lantadex.domain.entity.career.JobOfferMessage
import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.domain.entity.career.JobPostingKeyword
import com.lantadex.domain.entity.career.JobPostingSearch
import com.lantadex.domain.entity.career.JobPostingSortType
import com.lantadex.domain.entity.career.ProfileView
import com.lantadex.domain.entity.certification.CertificationResult
import com.lantadex.domain.entity.certification.PcLoginResult
import com.lantadex.domain.entity.profile.Profile
import com.lantadex.domain.pclogin.PcLoginInteractor
import com.lantadex.domain.pclogin.PcLoginUseCase
import com.lantadex.domain.profile.ProfileInteractor
import com.lantadex.domain.profile.ProfileUseCase
import com.lantadex.domain.repository.account.AccountRepository
import com.lantadex.domain.repository.career.CareerSource
import com.lantadex.domain.repository.career.JobPostingRepository
import com.lantadex.domain.repository.career.SavedJobSearchRepository
import com.lantadex.domain.repository.certification.PcLoginCodeRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class UseCaseRulesTest {

    /**
     * Trampoline runs each task on the calling thread, so no test needs to wait for or advance a
     * scheduler.
     */
    private val now = Schedulers.trampoline()
    /**
     * JUnit builds a new instance per test, so each test starts with an empty log.
     */
    private val events = mutableListOf<String>()

    /**
     * A fake keyword store whose list order is the order of the saved list. The first vararg
     * counts as the newest and the last as the oldest.
     */
    private class Searches(vararg keywords: String) : SavedJobSearchRepository {
        val saved = keywords.map { JobPostingKeyword(it, Date(0)) }.toMutableList()
        var clears = 0
        // Returns a copy, so a use case holding the list is not affected by later add or remove
        // calls.
        override fun list() = saved.toList()
        // New keywords go to the front, which keeps the list newest first.
        override fun add(rankedText: JobPostingKeyword) { saved.add(0, rankedText) }
        override fun remove(rankedText: JobPostingKeyword) { saved.remove(rankedText) }
        // clears counts removeAll calls separately from single removals.
        override fun removeAll() { clears++; saved.clear() }
    }

    /**
     * Saves the keyword with time 1 under the given limit. Success and failure only log ok or
     * fail.
     */
    private fun save(repository: Searches, keyword: String, maxCount: Int) =
        SaveJobSearchInteractor(repository, now, now).invoke(
            SaveJobSearchUseCase.Input(CompositeDisposable(), JobPostingKeyword(keyword, Date(1)), maxCount),
            SaveJobSearchUseCase.Output({ events += "ok" }, { events += "fail" }),
        )

    @Test
    fun savingIntoAFullListEvictsTheOldestFirst() {
        // The list is full at the limit of 3. Saving d drops a, the last and oldest entry, and
        // puts d first.
        val full = Searches("c", "b", "a")
        save(full, "d", 3)
        assertEquals(listOf("d", "c", "b"), full.saved.map { it.keyword })
        // Two entries under a limit of 3, so nothing is evicted.
        val roomy = Searches("b", "a")
        save(roomy, "c", 3)
        assertEquals(listOf("c", "b", "a"), roomy.saved.map { it.keyword })
        assertEquals(listOf("ok", "ok"), events)
    }

    @Test
    fun listingReportsEmptySeparately() {
        // The callbacks are, in order: a non-empty list with its size, an empty list, and an
        // error.
        val output = ListJobPostings.Output({ events += "list ${it.size}" }, { events += "empty" }, { events += "fail" })
        // An empty store goes to the empty callback, not to the list callback with size 0.
        ListJobPostingsImpl(Searches(), now, now)(ListJobPostings.Input(CompositeDisposable()), output)
        ListJobPostingsImpl(Searches("a"), now, now)(ListJobPostings.Input(CompositeDisposable()), output)
        assertEquals(listOf("empty", "list 1"), events)
    }

    @Test
    fun removingWithoutASearchClearsEverySearch() {
        val repository = Searches("b", "a")
        val output = RemoveJobPostingSearch.Output({ events += "ok" }, { events += "fail" })
        // An Input with a keyword removes just that entry, here b.
        RemoveJobPostingSearchImpl(repository, now, now)(RemoveJobPostingSearch.Input(CompositeDisposable(), repository.saved[0]), output)
        assertEquals(listOf("a"), repository.saved.map { it.keyword })
        // An Input without a keyword clears the store with one removeAll call.
        RemoveJobPostingSearchImpl(repository, now, now)(RemoveJobPostingSearch.Input(CompositeDisposable()), output)
        assertEquals(1, repository.clears)
        assertEquals(listOf("ok", "ok"), events)
    }

    @Test
    fun searchSendsEmptyPagesToOnEmptyAndErrorsWhole() {
        var results: List<JobPosting> = emptyList()
        val failure = IllegalStateException("down")
        // The fake repository throws the shared failure when the device id is broken. For any
        // other id it returns the current results, echoing back the requested page and per.
        val repository = object : JobPostingRepository {
            override fun search(page: Int?, per: Int?, sortType: JobPostingSortType, search: JobPostingSearch, deviceUid: String, logging: Boolean) =
                if (deviceUid == "broken") throw failure else ListEntity(results, page, per, null, null, null, null, null)
        }
        // The error callback checks that it receives the same exception instance the repository
        // threw.
        val output = SearchJobPostings.Output({ events += "page ${it.page}" }, { events += "empty" }, { assertEquals(failure, it); events += "fail" })
        fun search(device: String) = SearchJobPostingsImpl(repository, now, now)(
            SearchJobPostings.Input(CompositeDisposable(), 2, 20, JobPostingSortType.RECOMMENDED, JobPostingSearch(), device), output)
        // With no results, the empty callback fires.
        search("d")
        results = listOf(JobPosting(1, null, "open", null, null, null, null, null, false, null, null))
        // With one posting, the success callback gets the page, which is 2 as given in the Input.
        search("d")
        // The repository throws, and the error reaches the error callback instead of escaping
        // invoke.
        search("broken")
        assertEquals(listOf("empty", "page 2", "fail"), events)
    }

    @Test
    fun profileMissingGoesToOnEmpty() {
        // The fake repository reads this on each invoke, so changing it between calls changes what
        // the interactor sees.
        var stored: Profile? = null
        val output = ProfileUseCase.Output({ events += "profile ${it.id}" }, { events += "empty" }, { events += "fail $it" })
        val interactor = ProfileInteractor(object : AccountRepository { override fun get() = stored }, now, now)
        // With no stored profile, the empty callback fires.
        interactor.invoke(ProfileUseCase.Input(CompositeDisposable()), output)
        stored = Profile(5L, null, null, null, null, null, null, null)
        interactor.invoke(ProfileUseCase.Input(CompositeDisposable()), output)
        assertEquals(listOf("empty", "profile 5"), events)
    }

    @Test
    fun profileAndDashboardReportEachSourceThenBoth() {
        val dashboard = Dashboard(JobOffer(1, 0), JobOfferMessage(0), FillRequest(0, 0), ProfileView(0, null))
        // There are seven callbacks: both results together, profile alone, dashboard alone, empty,
        // and three failures. Only the first three are expected to fire here.
        val output = ProfileAndDashboardUseCase.Output({ profile, _ -> events += "all ${profile.id}" }, { events += "profile ${it.id}" },
            { events += "dashboard" }, { events += "empty" }, { events += "fail" }, { events += "profile fail" }, { events += "dashboard fail" })
        ProfileAndDashboardLoader(object : CareerSource { override fun get() = dashboard },
            object : AccountRepository { override fun get() = Profile(5L, null, null, null, null, null, null, null) }, now, now)
            .invoke(ProfileAndDashboardUseCase.Input(CompositeDisposable()), output)
        // The expected order is the dashboard first, then the profile, then the combined callback
        // with both.
        assertEquals(listOf("dashboard", "profile 5", "all 5"), events)
    }

    @Test
    fun pcLoginSplitsSuccessFailureAndError() {
        val output = PcLoginUseCase.Output({ events += "success" }, { events += "failure" }, { events += "error ${it.message}" })
        // Token 1 succeeds, token 2 fails, and any other token throws.
        val interactor = PcLoginInteractor(object : PcLoginCodeRepository {
            override fun requestPcLoginCode(token: String) = when (token) {
                "1" -> CertificationResult(PcLoginResult.SUCCESS)
                "2" -> CertificationResult(PcLoginResult.FAIL)
                else -> throw RuntimeException("boom")
            }
        }, now, now)
        // Each call gets its own CompositeDisposable.
        listOf("1", "2", "3").forEach { interactor.invoke(PcLoginUseCase.Input(CompositeDisposable(), it), output) }
        // A thrown exception reaches the error callback with its message.
        assertEquals(listOf("success", "failure", "error boom"), events)
    }
}
