/*
 * Tests of the remote data sources, each wired to a Retrofit service whose OkHttp interceptor
 * answers every call with a given status code and JSON body. The interceptor also records the
 * request body it saw. Each test builds a data source on such a service and calls it. It then
 * checks the mapped domain result, the recorded request, or the ResultStatus carried by the thrown
 * ResultStatusException. HTTP errors, error codes inside a 200 body and unparsable bodies are
 * covered alongside the success paths.
 */
package com.lantadex.data.remote

import com.lantadex.data.remote.api.career.DashboardApi
import com.lantadex.data.remote.api.career.JobPostingApi
import com.lantadex.data.remote.api.certification.CertificationApi
import com.lantadex.data.remote.api.profile.ProfileApi
import com.lantadex.data.remote.repository.career.CareerDashboardDataSource
import com.lantadex.data.remote.repository.career.JobPostingSearchDataSource
import com.lantadex.data.remote.repository.certification.CertificationDataSource
import com.lantadex.data.remote.repository.profile.ProfileDataSource
import com.lantadex.domain.entity.career.JobPostingSearch
import com.lantadex.domain.entity.career.JobPostingSortType
import com.lantadex.domain.entity.certification.PcLoginResult
import com.lantadex.domain.exception.ResultStatus
import com.lantadex.domain.exception.ResultStatusException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Runs the data sources against canned HTTP answers; nothing leaves the process. */
class RemoteSourceTest {

    /**
     * Holds the body of the latest request as UTF-8 text, or an empty string for a request without
     * a body. Each call overwrites it, so it is read right after the call under test.
     */
    private var sent = ""

    /**
     * The interceptor never calls proceed, so the canned response comes back for any path. The
     * base URL is needed only for Retrofit to build request URLs. A new client and service are
     * made on each call.
     */
    private fun <T> api(service: Class<T>, code: Int, body: String): T =
        Retrofit.Builder().baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                sent = chain.request().body?.let { Buffer().also(it::writeTo).readUtf8() }.orEmpty()
                // OkHttp's Response.Builder refuses to build without a request, protocol, code and
                // message, so all four are set. The message text itself doesn't matter.
                okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(service)

    /**
     * Returns the status of the ResultStatusException that the block throws. If the block returns
     * normally, fail throws an AssertionError, which this catch does not take. The extra throw
     * only gives the try expression the type Nothing for the compiler.
     */
    private fun statusOf(block: () -> Any?): ResultStatus =
        try { block(); fail("no ResultStatusException"); throw AssertionError() } catch (e: ResultStatusException) { e.resultStatus }

    @Test
    fun pcLoginMapsOkAndNotFoundAndThrowsOtherCodes() {
        // Each call builds a fresh service that answers with the given code and body.
        fun login(code: Int, body: String) = CertificationDataSource(api(CertificationApi::class.java, code, body)).requestPcLoginCode("1234")
        assertEquals(PcLoginResult.SUCCESS, login(200, """{"code":"ok"}""").pcLoginResult)
        // The code goes out form-encoded under the field name certification[code], with the
        // brackets percent-encoded.
        assertEquals("certification%5Bcode%5D=1234", sent)
        assertEquals(PcLoginResult.FAIL, login(200, """{"code":"not_found"}""").pcLoginResult)
        // An HTTP 200 whose body code is require_update still throws, and the status carries the
        // body's message.
        val status = statusOf { login(200, """{"code":"require_update","message":"update"}""") }
        assertTrue(status is ResultStatus.UpdateRequired && status.message == "update")
        // HTTP 500 must surface as a RuntimeException with the message Network Exception, not as a
        // ResultStatusException. The fail() inside the try throws an AssertionError, which neither
        // catch clause takes.
        try { login(500, "{}"); fail() } catch (e: ResultStatusException) { fail() } catch (e: RuntimeException) {
            assertEquals("Network Exception", e.message)
        }
    }

    /**
     * Sends a fixed request: page 1, 20 per page, sorted by end date ascending, one keyword, a
     * device id and logging off.
     */
    private fun search(code: Int, body: String) = JobPostingSearchDataSource(api(JobPostingApi::class.java, code, body))
        .search(1, 20, JobPostingSortType.ENDS_AT_ASC, JobPostingSearch(keywords = listOf("kotlin")), "device-1", false)

    @Test
    fun jobPostingSearchSendsTheRequestAndMapsThePage() {
        val page = search(200, """{"data":[{"id":7,"status":"open"}],"meta":{"page":1,"total_count":1,"next_cursor":"c"}}""")
        assertEquals(listOf(7), page.list.map { it.id })
        assertEquals(Triple(1, 1, "c"), Triple(page.page, page.totalCount, page.nextCursor))
        // Checks fragments of the JSON body rather than the whole string, so field order and extra
        // fields don't matter. The recorded body is used as the failure message.
        listOf("\"sort\":\"ends_at_asc\"", "\"device_uid\":\"device-1\"", "\"logging\":false", "\"keywords\":[\"kotlin\"]")
            .forEach { assertTrue(sent, sent.contains(it)) }
    }

    @Test
    fun jobPostingSearchErrorsCarryHttpCodeAndServerMessage() {
        // 401 gives ForceLogout whatever the meta message says.
        assertEquals(ResultStatus.ForceLogout, statusOf { search(401, """{"meta":{"message":"login"}}""") })
        val gone = statusOf { search(410, """{"meta":{"message":"new version"}}""") }
        assertTrue(gone is ResultStatus.UpdateRequired && gone.message == "new version")
        // A body that isn't JSON still yields a status, with a null message.
        val broken = statusOf { search(422, "not json") }
        assertTrue(broken is ResultStatus.ResultStatusErrorMessage && broken.message == null)
    }

    @Test
    fun profileIsNullWithoutOpenProfileAndFailsOnErrorCode() {
        fun me(body: String) = ProfileDataSource(api(ProfileApi::class.java, 200, body)).get()
        // The profile is read from data.open_profile.
        assertEquals(3L, me("""{"code":"ok","data":{"open_profile":{"id":3,"name":"Kim","public":false}}}""")?.id)
        // A successful response without open_profile gives null rather than an error.
        assertNull(me("""{"code":"ok","data":{}}"""))
        // An error code inside a 200 body throws, with the body's message.
        val status = statusOf { me("""{"code":"invalid_params","message":"bad"}""") }
        assertTrue(status is ResultStatus.ResultStatusErrorMessage && status.message == "bad")
    }

    @Test
    fun dashboardReadsTheDataEnvelope() {
        // Unlike the error body in the next test, the success body wraps the sections in a data
        // object.
        val body = """{"data":{"job_offer":{"accumulated":4,"no_reply":1,"unread":0},"job_offer_message":{"unread":2},
            "fill_request":{"accumulated":0,"unread":0},"profile_view":{"count":9}}}"""
        val dashboard = CareerDashboardDataSource(api(DashboardApi::class.java, 200, body)).get()
        assertEquals(listOf(4, 1, 2, 9), with(dashboard) { listOf(jobOffer.accumulated, jobOffer.noReply, jobOfferMessage.unread, profileView.count) })
    }

    @Test
    fun dashboardErrorCarriesTheServerMessage() {
        // 422 with a meta message maps to the generic error status carrying that message.
        val status = statusOf { CareerDashboardDataSource(api(DashboardApi::class.java, 422, """{"meta":{"message":"closed"}}""")).get() }
        assertTrue(status is ResultStatus.ResultStatusErrorMessage && status.message == "closed")
    }
}
