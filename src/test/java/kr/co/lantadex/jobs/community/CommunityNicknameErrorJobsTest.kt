/*
 * Checks that the community profile update screen refuses a one-letter nickname. A profile without
 * a nickname is created through ExpertProfileHelper, and the screen is opened on it. The test
 * types "M" and taps register. It then waits for the invalid-input message inside the nickname
 * field, and checks that no nickname or open_profiles request went to the server after that tap.
 */
package kr.co.lantadex.jobs.community

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.community.profile.register.CommunityProfileUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer

/** A one-letter nickname on the community profile: nothing is sent, and the field says why. */
@RunWith(AppTestRunner::class)
class CommunityNicknameErrorJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun aOneLetterNicknameShowsItsMessage() {
        JobSupport.signIn("moon@example.com")
        // Creates the profile through the helper with the COMMUNITY source and no nickname, so the
        // screen opens on an empty field.
        val profile = ExpertProfileHelper().create(ExpertProfile(name = "Moon Sena", jobCategories = listOf(72L)), ExpertProfileCreateSource.COMMUNITY)
        // as the community tab opens it for a profile without a nickname
        val screen = Robolectric.buildActivity(CommunityProfileUpdateActivity::class.java, CommunityProfileUpdateActivity.newIntent(context, profile = profile)).setup().get()
        val nickname = screen.findViewById<View>(R.id.input_nickname)!!
        views(nickname).filterIsInstance<EditText>().single().let { Finger.tap(it); it.setText("M") }
        // Counts the requests so far, so only those after the tap are checked below.
        val sent = LocalServer.requests().size
        Finger.tap(screen.findViewById<View>(R.id.btn_register)!!)
        val message = context.getString(R.string.community_nickname_invalid_input)
        // JobSupport.texts of the field includes its error text, so polling ends once the message
        // is shown there.
        until("message shown") { JobSupport.texts(nickname).takeIf { message in it } }
        // None of the requests after the tap mention nickname or open_profiles, so the check ran
        // before any save.
        assertEquals(emptyList<String>(), LocalServer.requests().drop(sent).filter { "nickname" in it || "open_profiles" in it })
    }
}
