/*
 * Checks that the community profile register screen presets its company field from the company on
 * the user's card. It then checks that tapping the field opens the company picker. The test
 * registers a card with Lantadex and seeds three autocomplete companies, of which two contain that
 * name. It reads the field's EditText and drains started intents before the tap, so only the
 * picker's start is read afterwards.
 */
package kr.co.lantadex.jobs.community

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterActivity
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** The community profile's company field, filled from the companies that match my card, against the local server stand-in. */
@RunWith(AppTestRunner::class)
class CommunityProfileJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun theCompanyFieldOffersTheCompaniesOfMyCard() {
        JobSupport.signIn("kang@example.com")
        JobSupport.registerMasterCard("Kang Mina", "Lantadex")
        // "Lantadex" and "Lantadex Japan" both contain the card's company, so the preset must be
        // the exact match.
        for (name in listOf("Lantadex", "Lantadex Japan", "Acme")) LocalServer.store().add("autocomplete_companies", Store.obj("name", name))
        val screen = Robolectric.buildActivity(CommunityProfileRegisterActivity::class.java, CommunityProfileRegisterActivity.newIntent(context)).setup().get()
        val company = screen.findViewById<View>(R.id.input_company)!!
        // Polls until the field's single EditText is filled, then requires it to be exactly
        // Lantadex.
        assertEquals("Lantadex", until("preset applied") { views(company).filterIsInstance<EditText>().single().text.toString().ifEmpty { null } })
        // Empties the queue of started activities so that the intent read below is the one from
        // this tap.
        while (shadowOf(context).nextStartedActivity != null) Unit
        // The field's first clickable view is what opens the picker.
        Finger.tap(views(company).first { it.hasOnClickListeners() })
        assertEquals(CommunityProfileSelectCompanyActivity::class.java.name, until("company picker") { shadowOf(context).nextStartedActivity }.component!!.className)
    }
}
