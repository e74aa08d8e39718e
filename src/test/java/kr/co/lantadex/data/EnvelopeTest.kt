/*
 * Checks how server JSON envelopes become app objects through the Retrofit builder that
 * RetrofitManager supplies. Each service runs over an OkHttpClient whose interceptor answers every
 * call with a fixed body and status, so no request leaves the process. The tests cover the main
 * envelope (code, errors, message, data), the community data/meta envelope, the career list
 * envelope and the Gson date forms. Failures are caught by failure() and cast to ResponseException
 * so the server's code and message can be read.
 */
package kr.co.lantadex.data

import com.lantadex.domain.entity.career.JobPosting
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.data.entity.community.api.response.PostResponse
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.career.CareerRepositoryImpl
import kr.co.lantadex.data.helper.sharebook.SharebookMemoListRepository
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.memo.TeamMemoService
import kr.co.lantadex.data.retrofit.openprofile.CareerSearchService
import kr.co.lantadex.data.retrofit.service.career.StarredJobPostingApi
import kr.co.lantadex.data.retrofit.service.community.PostService
import kr.co.lantadex.ui.community.common.ItemListLoader
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The server's envelopes read through the app's Retrofit setup (RetrofitManager's converter) into its response classes. */
@RunWith(AppTestRunner::class)
class EnvelopeTest {

    /**
     * The same one-time server setup as the other test classes, done before the app first starts.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = useLocalServer()
    }

    /** A service of the app whose every call is answered with [body] and HTTP [status]. */
    private fun <S> answering(service: Class<S>, body: String, status: Int = 200): S {
        // The interceptor builds the Response itself and never calls chain.proceed, so the request
        // goes nowhere; OkHttp's Response.Builder needs the request, protocol, code and message,
        // hence the placeholder message.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Retrofit needs a base URL to build, but the interceptor answers before it is contacted.
        return RetrofitManager.createRetrofitBuilder(client).baseUrl("http://127.0.0.1/").build().create(service)
    }

    /**
     * Returns what the block threw; the !! turns a block that returned normally into a test
     * failure.
     */
    private fun <T> failure(block: () -> T): Throwable = runCatching(block).exceptionOrNull()!!

    /**
     * The same instant twice: the server's string form with a +0900 offset, and its epoch
     * milliseconds below.
     */
    private val at = "2021-03-04T05:06:07.000+0900"
    private val atMillis = 1614801967000L

    @Test
    fun mainEnvelopeGivesItsPageOrItsError() {
        // The list comes from data.memos, and totalCount and the next cursor from data.metainfo.
        val page = SharebookMemoListRepository(answering(TeamMemoService::class.java, """{"code":"ok","errors":null,"message":null,
            "data":{"memos":[{"id":5,"value":"call back on monday","created_at":"$at"}],
            "metainfo":{"page":1,"per":20,"total_count":41,"next_cursor":"c-2"}}}""")).list(1, 2, CursorPageRequest(per = 20))
        assertEquals(listOf("call back on monday"), page.list.map { it.value })
        assertEquals(atMillis, page.list[0].createdAt!!.time)
        assertEquals(41, page.totalCount)
        assertEquals("c-2", page.metaInfo.nextCursor)

        // HTTP status 200 with code invalid_params still throws, so the envelope's code, not the
        // status, decides failure; findError looks up the field key and then the error kind in the
        // errors map.
        val error = failure {
            SharebookMemoListRepository(answering(TeamMemoService::class.java, """{"code":"invalid_params","data":null,
                "errors":{"memo.value":[{"too_long":"Too long"}]},"message":"Check the memo."}""")).list(1, 2, CursorPageRequest())
        } as ResponseException
        assertEquals("invalid_params", error.response.code)
        assertEquals("Check the memo.", error.message)
        assertTrue(error.findError("memo.value", "too_long"))
    }

    @Test
    fun aMainListWithoutItsElementReadsAsEmpty() {
        // data is an empty object without a card_careers key, and the loader returns an empty list
        // instead of throwing.
        val careers = ItemListLoader(Career::class.java).list(answering(CareerSearchService::class.java,
            """{"code":"ok","errors":null,"message":null,"data":{}}""").searchCareer("Heo Jisu", "01012345678"), "card_careers")
        assertEquals(emptyList<Career>(), careers.items)
    }

    @Test
    fun communityAndCareerEnvelopesGiveDataAndMeta() {
        // updated_at has no milliseconds and a +09:00 offset, yet names the same instant as at,
        // which the check on updatedAt relies on.
        val post = """{"id":9,"board_id":2,"board_name":"Free","community_id":1,"profile_visibility":"public","title":"Hello",
            "text":"First post","view_count":3,"comment_count":0,"has_new_comments":false,
            "viewed_at":"$at","created_at":"$at","updated_at":"2021-03-04T05:06:07+09:00"}"""
        val posts = CommunityExecutor(PostResponse::class.java).list(answering(PostService::class.java,
            """{"data":[$post],"meta":{"per":20,"total_count":1,"next_cursor":"p-2","total_comment_count":null}}""").list(2, 20, null, null))
        assertEquals(listOf("Hello"), posts.list.map { it.toPost().title })
        assertEquals(atMillis, posts.list[0].updatedAt.time)
        assertEquals(1, posts.getTotalCount())
        assertEquals("p-2", posts.metaInfo.nextCursor)
        // singleWithMetaInfo returns the item and the meta as a pair; here the meta carries the
        // older post.
        val (single, meta) = CommunityExecutor(PostResponse::class.java).singleWithMetaInfo(answering(PostService::class.java,
            """{"data":$post,"meta":{"older_post":{"id":8,"title":"Older"}}}""").get(9))
        assertEquals(9L, single.id)
        assertEquals("Older", meta!!.olderPost!!.title)

        // With HTTP 404 and null data, the ResponseException's code is the status as a string and
        // its message comes from meta.message.
        val gone = failure { CommunityExecutor(PostResponse::class.java).single(answering(PostService::class.java,
            """{"data":null,"meta":{"message":"The post was deleted."}}""", 404).get(9)) } as ResponseException
        assertEquals("404", gone.response.code)
        assertEquals("The post was deleted.", gone.message)
        // Status 200 with null data and no message gives ItemNotFoundException instead, matched by
        // simple class name.
        assertTrue(failure { CommunityExecutor(PostResponse::class.java).single(
            answering(PostService::class.java, """{"data":null,"meta":{}}""").get(9)) }.javaClass.simpleName == "ItemNotFoundException")

        // A present starred_job_posting object makes the posting read as bookmarked, and ends_at
        // is a date with no time.
        val jobs: List<JobPosting> = CareerRepositoryImpl(answering(StarredJobPostingApi::class.java,
            """{"data":[{"id":4,"title":"Android developer","status":"open","ends_at":"2021-03-04","job_category_ids":[1],
            "starred_job_posting":{"id":1,"created_at":"$at"}}],"meta":{"page":1,"total_count":1}}""")).list(1, 20, null, null)
        assertEquals(listOf("Android developer"), jobs.map { it.title })
        assertTrue(jobs[0].isBookmark)
        // The date-only ends_at must equal the same day at midnight parsed through GsonHolder.
        assertEquals(GsonHolder.gson.fromJson("\"2021-03-04 00:00:00\"", java.util.Date::class.java), jobs[0].endsAt)
    }

    @Test
    fun gsonHolderReadsTheServersDateFormsAndWritesItsOwn() {
        // Reads only created_at, through User, so each date form is parsed by the same adapter.
        fun createdAt(value: String) = GsonHolder.gson.fromJson("""{"created_at":$value}""", User::class.java).createdAt
        // All six forms name one instant: +0900, +09:00, the UTC Z form nine hours earlier with
        // and without milliseconds, no milliseconds with +0900, and a bare epoch number; the form
        // is the assertion message, so a failure names it.
        for (form in listOf("\"$at\"", "\"2021-03-04T05:06:07.000+09:00\"", "\"2021-03-03T20:06:07Z\"",
                "\"2021-03-03T20:06:07.000Z\"", "\"2021-03-04T05:06:07+0900\"", "$atMillis")) {
            assertEquals(form, atMillis, createdAt(form)!!.time)
        }
        // Without a zone, the T-separated and space-separated forms read to the same Date.
        assertEquals(createdAt("\"2021-03-04T05:06:07\""), createdAt("\"2021-03-04 05:06:07\""))
        // An empty string, JSON null and unreadable text all read as null rather than throwing.
        assertNull(createdAt("\"\""))
        assertNull(createdAt("null"))
        assertNull(createdAt("\"next tuesday\""))
        val user = User().apply { createdAt = java.util.Date(atMillis) }
        // Whatever form Gson writes, reading it back yields the same milliseconds.
        assertEquals(atMillis, GsonHolder.gson.fromJson(GsonHolder.gson.toJson(user), User::class.java).createdAt!!.time)
    }
}
