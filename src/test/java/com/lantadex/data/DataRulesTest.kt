/*
 * JVM unit tests that pin the data layer's mapping rules with literal inputs. They cover server
 * error codes to ResultStatus values, the success check on response codes, enum parsing,
 * Gson-parsed JSON to domain entities, list envelopes, the search request body and the keyword
 * table row. Each test builds its input, calls one mapper or helper and asserts on the fields of
 * the result. No state is shared between tests.
 */
package com.lantadex.data

import com.google.gson.Gson
import com.lantadex.data.local.entity.JobPostingKeywordEntity
import com.lantadex.data.local.entity.toDataEntity
import com.lantadex.data.local.entity.toDomainEntity
import com.lantadex.data.remote.career.search.toDataEntity
import com.lantadex.data.remote.response.*
import com.lantadex.data.remote.response.career.*
import com.lantadex.data.remote.response.profile.ProfileMapper
import com.lantadex.data.remote.response.profile.ProfileResponse
import com.lantadex.domain.entity.career.JobApplicationStatus
import com.lantadex.domain.entity.career.JobPostingKeyword
import com.lantadex.domain.entity.career.JobPostingSearch
import com.lantadex.domain.entity.career.OrganizationStatus
import com.lantadex.domain.exception.ResultStatus
import com.lantadex.domain.exception.ResultStatusException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class DataRulesTest {

    /**
     * Asserts both the runtime type, which reified T makes checkable, and the carried message. The
     * status's own toString is the failure text, so a wrong type shows what was actually returned.
     */
    private inline fun <reified T> ResultStatus.isA(message: String?) {
        assertTrue("$this", this is T)
        assertEquals(message, this.message)
    }

    @Test
    fun errorHandlerMapsCodesToStatuses() {
        // Uses assertSame because ForceLogout is a single object. Both the word code and the
        // numeric 401 must return that very instance, whatever message is passed.
        assertSame(ResultStatus.ForceLogout, ErrorHandler.handle("require_authorize", "m"))
        assertSame(ResultStatus.ForceLogout, ErrorHandler.handle("401", null))
        ErrorHandler.handle("require_update", "update").isA<ResultStatus.UpdateRequired>("update")
        // 410 with a message maps the same way as require_update. With an empty message, however,
        // the next line expects the generic error status instead, and the empty string is kept.
        ErrorHandler.handle("410", "gone").isA<ResultStatus.UpdateRequired>("gone")
        ErrorHandler.handle("410", "").isA<ResultStatus.ResultStatusErrorMessage>("")
        ErrorHandler.handle("503", "checking").isA<ResultStatus.ServerOffline>("checking")
        ErrorHandler.handle("invalid_params", "bad").isA<ResultStatus.ResultStatusErrorMessage>("bad")
        // The upper-case form of a known code is not matched, so codes are compared
        // case-sensitively. Unknown codes fall to the generic status with the message unchanged,
        // which is null here.
        ErrorHandler.handle("REQUIRE_AUTHORIZE", null).isA<ResultStatus.ResultStatusErrorMessage>(null)
    }

    @Test
    fun resultStatusExceptionCarriesTheServerMessage() {
        val e = ResultStatusException(ResultStatus.ServerOffline("maintenance"))
        assertEquals("maintenance", e.message)
        // ForceLogout carries no message, so the exception's message is null.
        assertNull(ResultStatusException(ResultStatus.ForceLogout).message)
    }

    @Test
    fun successIsOnlyTheOkCodeIgnoringCase() {
        // Only the upper-case OK is checked as success. Null and a code such as not_found are not
        // success.
        assertTrue(RememberResponseStatus.isSuccess("OK"))
        assertFalse(RememberResponseStatus.isSuccess(null))
        assertFalse(RememberResponse<Any>("not_found", null, null, null).isSuccess())
    }

    @Test
    fun organizationStatusMatchesExactValues() {
        assertEquals(OrganizationStatus.APPROVED, OrganizationStatus.from("approved"))
        // from matches the exact lower-case value, so both the upper-case spelling and null give
        // null.
        assertNull(OrganizationStatus.from("APPROVED"))
        assertNull(OrganizationStatus.from(null))
    }

    @Test
    fun jobPostingMapperTakesBookmarkAddressOrganizationAndApplication() {
        // Uses snake-case keys as the server sends them. The nested objects feed the bookmark
        // flag, the two address levels, the organization and the application.
        val json = """{"id":1,"status":"open","starred_job_posting":{"id":9},
            "normalized_address":{"level1":"Seoul","level2":"Gangnam"},
            "organization":{"id":4,"name":"Acme","status":"locked"},
            "application":{"id":3,"job_posting_id":1,"status":"resume_accepted","applied_at":"2024-01-02T00:00:00Z"}}"""
        val posting = JobPostingMapper.toDomainEntity(Gson().fromJson(json, JobPostingResponse::class.java))
        // A present starred_job_posting object makes the posting a bookmark, whatever the object
        // contains.
        assertTrue(posting.isBookmark)
        assertEquals("Seoul" to "Gangnam", posting.normalizedAddress1 to posting.normalizedAddress2)
        assertEquals(OrganizationStatus.LOCKED, posting.organization?.status)
        // The organization JSON has no headhunter key, and the mapped value is false.
        assertFalse(posting.organization!!.headhunter)
        assertEquals(JobApplicationStatus.RESUME_ACCEPTED, posting.application?.status)

        // The JSON has only the id and status. Each optional part maps to false or null instead of
        // throwing.
        val bare = JobPostingMapper.toDomainEntity(Gson().fromJson("""{"id":2,"status":"open"}""", JobPostingResponse::class.java))
        assertFalse(bare.isBookmark)
        assertNull(bare.normalizedAddress1)
        assertNull(bare.organization)
    }

    @Test
    fun dashboardMapperKeepsEachSectionsCounts() {
        val json = """{"job_offer":{"accumulated":5,"no_reply":2,"unread":1},"job_offer_message":{"unread":3},
            "fill_request":{"accumulated":7,"unread":4},"profile_view":{"count":11}}"""
        // Each section object maps to its own entity, and the counts are copied as given.
        val dashboard = Gson().fromJson(json, DashBoardResponse::class.java).toEntity()
        assertEquals(5 to 2, dashboard.jobOffer.accumulated to dashboard.jobOffer.noReply)
        assertEquals(3, dashboard.jobOfferMessage.unread)
        assertEquals(7 to 4, dashboard.fillRequest.accumulated to dashboard.fillRequest.unread)
        assertEquals(11, dashboard.profileView.count)
        // profile_view has only count in the JSON, so the last-viewed time stays null.
        assertNull(dashboard.profileView.lastViewedAt)
    }

    @Test
    fun profileMapperCopiesThePublicFlag() {
        // Uses the positional constructor. The seventh argument, true, is the flag copied to
        // public, and the list of one id becomes jobCategories.
        val profile = ProfileMapper.toEntity(ProfileResponse(3L, "Kim", listOf(1L), 5, "hi", "open", true, Date(0)))
        assertEquals(true, profile.public)
        assertEquals(listOf(1L), profile.jobCategories)
        assertEquals(3L to "Kim", profile.id to profile.name)
    }

    @Test
    fun listEntityUsesTheGivenListAndTheMeta() {
        val response = Response(listOf("a", "b"), MetaResponse(page = 2, per = 10, nextCursor = "n", totalCount = 11))
        // toListEntity takes its list from the argument, not from the response's data. The strings
        // a and b are dropped, while the four meta values are copied.
        val entity = response.toListEntity(listOf(1))
        assertEquals(listOf(1), entity.list)
        assertEquals(listOf<Any?>(2, 10, "n", 11), listOf(entity.page, entity.per, entity.nextCursor, entity.totalCount))
        // With no data, no meta and a null list, the entity has an empty list and null paging
        // fields.
        val empty = Response<List<String>>().toListEntity<String, Int>(null)
        assertTrue(empty.list.isEmpty())
        assertNull(empty.page)
    }

    @Test
    fun searchRequestSendsOptionValuesAndDropsAllLevel2() {
        // Builds two category names under IT, one with the ALL_NAME placeholder as its second
        // level and one with a real second level. It also sets an organization type and two
        // company sizes, and leaves the application type at its default.
        val body = JobPostingSearch(
            jobCategoryNames = listOf(
                JobPostingSearch.JobCategoryName("IT", JobPostingSearch.JobCategoryName.ALL_NAME),
                JobPostingSearch.JobCategoryName("IT", "Dev"),
            ),
            organizationType = JobPostingSearch.OrganizationType.WITHOUT_HEADHUNTER,
            companySizes = listOf(JobPostingSearch.CompanySizeType.START_UP, JobPostingSearch.CompanySizeType.SMALL_MEDIUM),
        ).toDataEntity()
        // The ALL_NAME level2 is sent as null, while Dev is kept as it is.
        assertEquals(listOf(null, "Dev"), body.jobCategoryNames.map { it.level2 })
        // Enum options are sent as their lower-case snake-case values, and the unset application
        // type goes out as all.
        assertEquals("without_headhunter", body.organizationType)
        assertEquals("all", body.applicationType)
        assertEquals(listOf("startup", "small_medium"), body.companySizes)
    }

    @Test
    fun keywordEntityRoundTripKeepsMilliseconds() {
        val keyword = JobPostingKeyword("android", Date(1_234L))
        // The row stores the date as epoch milliseconds, 1234 here, and converting back gives an
        // equal keyword.
        assertEquals(JobPostingKeywordEntity("android", 1_234L), keyword.toDataEntity())
        assertEquals(keyword, keyword.toDataEntity().toDomainEntity())
    }
}
