/*
 * Checks that the career search finds an old card by the mobile confirmed at sign-up.
 * signUpOnMobile resets the server and waits for remote config to initialize. It then certifies
 * 010-1234-5678 through PhoneApi, joins with AccountApi and hands the login reply to SignInHelper,
 * which sets the session as the app does. The test then creates a profile, a master card and an
 * old card with the name in the other order at another firm. That old card holds the same mobile,
 * next to an unrelated card. The search screen, filled in with the profile name, must list only
 * the master card's and the old card's companies.
 */
package kr.co.lantadex.jobs.profile

import android.content.Intent
import android.view.View
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.PromotionRepository
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.helper.user.auth.SignInHelper
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.retrofit.service.OauthApi
import kr.co.lantadex.data.retrofit.service.PhoneApi
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.common.view.component.profile.ProfileEditText
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerActivity
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerListFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer
import stubs.server.Store

/** The career search from my cards finds an old card by the mobile I confirmed at sign-up, not only by my name. */
@RunWith(AppTestRunner::class)
class ExpertCareerByMobileJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    /** Signs up with e-mail on a confirmed 010-1234-5678 and signs in through the app's SignInHelper. */
    private fun signUpOnMobile(email: String) {
        LocalServer.reset()
        // Awaited so remote config has finished before the API calls that follow.
        JobSupport.await("remote config", RemoteConfigManager.initialize())
        val phones = RetrofitManager.get().getInstance(PhoneApi::class.java)
        // Requests a code for country "82" and takes the certification id from the reply, as in a
        // sign-up on the phone.
        val cert = Store.id(phones.requestPhoneAuthCode("82", "01012345678", "android").toBlocking().first().data!!.asJsonObject.getAsJsonObject("certification"))
        // Confirms with the stored "_code", so the certification is complete before the join uses
        // it.
        phones.confirmPhoneAuthCode(cert, Store.str(LocalServer.store().get("certifications", cert), "_code")).toBlocking().first()
        val api = RetrofitManager.get().getInstance(AccountApi::class.java)
        val user = mapOf("email" to email, "password" to "pw-1234")
        // The join carries the certification id, which ties the new account to the confirmed
        // mobile.
        api.join(ApiClient.getJsonBody(mapOf("user" to user, "certification" to mapOf("id" to cert)))).toBlocking().first()
        // handleResponse gets the blocking login reply, so the session is set up by the app's own
        // sign-in code.
        SignInHelper(api, RetrofitManager.get().getInstance(OauthApi::class.java), PromotionRepository())
                .handleResponse(api.login(ApiClient.getJsonBody(mapOf("user" to user))).toBlocking().first())
    }

    @Test
    fun findAnOldCardHoldingMyMobile() {
        signUpOnMobile("heo@example.com")
        ExpertProfileHelper().create(ExpertProfile(name = "Heo Jisu"), ExpertProfileCreateSource.PROFILE)
        JobSupport.registerMasterCard("Heo Jisu", "Lantadex Labs")
        // The name is in the other order from the profile's "Heo Jisu", and the mobile is given as
        // country, national and normalized forms.
        val old = Card().apply { data = CardData().apply { setName(Name("Jisu Heo")); company = "Old Firm Co"; mobile = Telephone("82", "01012345678", "821012345678") } }
        JobSupport.await("old card", CardHelper().directRegister(0, old, false))
        // A card with another name and no mobile; its company must not show up in the results.
        JobSupport.registerCard("Park Minho", "Acme", "minho@acme.example")

        val screen = Robolectric.buildActivity(ExpertSearchCareerActivity::class.java, Intent(context, ExpertSearchCareerActivity::class.java)).setup().get()
        // The screen is expected to fill the name field with the profile name before the search is
        // tapped.
        until("my name filled in") { screen.findViewById<ProfileEditText>(R.id.input_name)?.takeIf { it.getText() == "Heo Jisu" } }
        Finger.tap(screen.findViewById<View>(R.id.btn_search)!!)
        // Waits until the list fragment's adapter has items, since the results come in after the
        // tap.
        val list = until("found careers") { screen.supportFragmentManager.fragments.filterIsInstance<ExpertSearchCareerListFragment>().firstOrNull()?.takeIf { it.adapter.items.isNotEmpty() } }
        // Compared as a set, so order and repeats do not matter; "Acme" must be absent.
        assertEquals(setOf("Lantadex Labs", "Old Firm Co"), list.adapter.items.map { it.company }.toSet())
        val stored = LocalServer.store().all("cards").single { Store.str(it, "data.default.company") == "Old Firm Co" }
        // The old card keeps the normalized form of the confirmed number on the server.
        assertEquals("821012345678", Store.str(stored, "data.default.mobile.normalized_number"))
    }
}
