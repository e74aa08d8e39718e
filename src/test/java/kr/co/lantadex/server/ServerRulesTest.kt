package kr.co.lantadex.server

import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.background.service.sync.SyncStackJobIntentService
import kr.co.lantadex.data.db.DatabaseManager
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.career.JobOfferMessageSender
import kr.co.lantadex.data.helper.career.JobOfferMessageDataSourceImpl
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.helper.user.OauthHelper
import kr.co.lantadex.data.retrofit.factory.CareerApiFactory
import kr.co.lantadex.data.retrofit.service.career.JobOfferMessageApi
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.RepositoryExecutor
import kr.co.lantadex.data.repository.stack.StackRepository
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.retrofit.service.StackApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.server.LocalServer
import stubs.server.Store
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The server's rules as the app's own API classes meet them. */
@RunWith(AppTestRunner::class)
class ServerRulesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }
    }

    /**
     * A getter, so each use asks RetrofitManager for the AccountApi instance again.
     */
    private val accounts get() = RetrofitManager.get().getInstance(AccountApi::class.java)
    /**
     * Builds the JSON body {"user":{"email":…,"password":…}} used by both join and login.
     */
    private fun body(email: String, password: String) = ApiClient.getJsonBody(mapOf("user" to mapOf("email" to email, "password" to password)))

    /** Signs up through the app's AccountApi and keeps the device token as the app's sign-in does. */
    @Before
    fun signedIn() {
        LocalServer.reset()
        // The token is cleared before joining, so the join request carries no token left from an
        // earlier test.
        SessionPreferences.ACCESS_TOKEN("")
        val joined = accounts.join(body("park@example.com", "right-pw")).toBlocking().first()
        // The device token is read from the nested "device.token" of the join answer and saved as
        // the app's sign-in would save it.
        SessionPreferences.ACCESS_TOKEN(Store.str(joined.data!!.asJsonObject, "device.token"))
    }

    @Test
    fun wrongPasswordAndMissingTokenAreRefused() {
        for (pw in listOf("wrong-pw", "")) {
            // Login answers with an error body, not an exception, and ResponseException wraps it
            // so that code and field errors can be tested.
            val refused = ResponseException(accounts.login(body("park@example.com", pw)).toBlocking().first())
            assertTrue(refused.equalCode("invalid_params") && refused.findError("user", "invalid"))
        }
        // The right password still works after the refused attempts.
        assertEquals("ok", accounts.login(body("park@example.com", "right-pw")).toBlocking().first().code)

        val stacks = RetrofitManager.get().getInstance(StackApi::class.java)
        // An empty query object is enough for listIds, which serves here only to test
        // authorisation.
        val query = ApiClient.getJsonBody(mapOf("query" to emptyMap<String, Any>()))
        assertEquals("ok", stacks.listIds(query).toBlocking().first().code)
        val token = SessionPreferences.ACCESS_TOKEN()
        SessionPreferences.ACCESS_TOKEN("")
        // With an empty token the same call is refused with require_authorize; the token is then
        // put back.
        assertEquals("require_authorize", stacks.listIds(query).toBlocking().first().code)
        SessionPreferences.ACCESS_TOKEN(token)
        accounts.logout().toBlocking().first() // signing out revokes the token
        // After logout the saved token is still sent but is no longer accepted.
        assertEquals("require_authorize", stacks.listIds(query).toBlocking().first().code)
    }

    @Test
    fun uploadedCardIsInTheNextSync() {
        val card = Card().apply { data.name = Name().apply { last = "Choi"; first = "Mina" }; data.company = "Acme" }
        // await pumps the main looper, because the helper may deliver its result on the main
        // thread.
        val uploaded = CardHelper().directRegister(0, card, false).await()
        // The saved stacks are written by RepositoryExecutor, and the test waits for them before
        // wiping the database.
        writesDone()
        DatabaseManager.clear(false) // the book as another device holds it
        // After the wipe the stack is gone locally, so finding it later proves it came back
        // through the sync.
        assertNull(StackRepository.get().read(uploaded.cardStackId))
        // Only create() is run on the service; its processor is then started directly and awaited.
        val sync = Robolectric.buildService(SyncStackJobIntentService::class.java).create().get()
        sync.processor.startProcessing().await()
        writesDone()
        val stack = StackRepository.get().read(uploaded.cardStackId)
        // The synced main card must carry the company that was uploaded.
        assertEquals("Acme", stack.mainCard.data.company)
    }

    /** Waits for the database writes the app hands to its RepositoryExecutor (the saved stacks). */
    private fun writesDone() = CountDownLatch(1).also { l -> RepositoryExecutor.execute { l.countDown() } }.await(20, TimeUnit.SECONDS)

    /** Answers whose shape the app's response classes fix: profile options, a Google token, job-offer messages and their previews. */
    @Test
    fun answersParseIntoTheAppsResponseClasses() {
        // Seeds one category, "Development", with one sub-category whose id is 7; the parsed
        // options must give exactly that one sub-category with id 7.
        LocalServer.store().add("profile_job_categories", Store.obj("name", "Development", "subs", Store.arr(listOf(Store.obj("id", 7, "name", "Android")))))
        assertEquals(7L, ExpertProfileHelper().getOptions().jobCategories.single().subCategories.single().id)
        // Nothing is seeded for languages, and the parsed list must be empty rather than null.
        assertTrue(ExpertProfileHelper().getOptions().languages.isEmpty())

        val token = OauthHelper().getGoogleOauthToken("auth-code").await()
        // Only the presence of the three token fields is checked, not their values.
        assertNotNull(token.accessToken); assertNotNull(token.refreshToken); assertNotNull(token.accessTokenExpiresAt)

        // The signed-in user's id is found on the server by the saved token, so the offer can be
        // stored as theirs.
        val uid = LocalServer.store().userFor(SessionPreferences.ACCESS_TOKEN()).get("id").asLong
        // add returns the stored object, and its generated id is used for every call below.
        val offer = LocalServer.store().add("job_offers", Store.obj("_uid", uid, "job_title", "Android developer"))
        val messages = JobOfferMessageDataSourceImpl(CareerApiFactory.getInstance(JobOfferMessageApi::class.java))
        // A message sent from this side must come back with the OPEN_PROFILE sender type.
        val sent = messages.send(offer.get("id").asLong, "Hello")
        assertEquals(JobOfferMessageSender.TYPE.OPEN_PROFILE, sent.sender.type)
        // The sent message must be the only one listed for the offer.
        assertEquals(listOf("Hello"), messages.messages(offer.get("id").asLong, 20, null, "0").list.map { it.message })
        val preview = messages.previews(20, null, "0", null).list.single()
        // The single preview pairs the last message with the title of its job offer.
        assertEquals("Hello" to "Android developer", preview.lastMessage.message to preview.jobOffer.jobTitle)
    }
}
