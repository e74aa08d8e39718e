/*
 * Drives one skill job end to end under Robolectric. A signed-in user with an expert profile opens
 * My profile and taps the empty skill section's add button. The test then types into the skill
 * search, picks the offered Kotlin entry and saves. Each step waits through until for the screen
 * state it needs before acting. The result is checked twice: in the local server's open_profiles
 * record, and in the text of the same skill section on My profile.
 */
package kr.co.lantadex.jobs.profile

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport.texts
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.expert.detail.ExpertProfileSkillView
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillItemView
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LocalServer
import stubs.server.Store

/** A skill picked on the skill search that My profile's skill section opens, and saved to the profile. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SkillJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * Flattens the view tree depth first, parent before children, so filterIsInstance over the
     * result finds views at any depth; a leaf view gives a one-element list.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun pickAndSaveASkillFromMyProfile() {
        JobSupport.signIn("seo@example.com")
        // Kotlin is the only skill in the store, so it is the entry the search for "kot" is
        // expected to offer.
        LocalServer.store().add("autocomplete_skills", Store.obj("name", "Kotlin")) // the skills the server knows
        // The profile must exist before My profile opens, so that its skill section is there with
        // the empty state whose btn_empty starts the search.
        ExpertProfileHelper().create(ExpertProfile(name = "Seo Hana"), ExpertProfileCreateSource.PROFILE)
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume, so its views are attached
        // and visible to isShown.
        val mine = Robolectric.buildActivity(MyProfileActivity::class.java, MyProfileActivity.newIntent(app, MyProfileTab.EXPERT_PROFILE)).setup().get()
        // The section is searched for by type anywhere under the decor view, and polled, because
        // it may be added only after the profile loads.
        val section = until("skill section") { views(mine.window.decorView).filterIsInstance<ExpertProfileSkillView>().firstOrNull() }
        Finger.tap(until("add a skill") { section.findViewById<View>(R.id.btn_empty)?.takeIf { it.isShown } })

        // Under Robolectric the tap only records the started intent, so the search activity is
        // built by hand from that intent.
        val search = Robolectric.buildActivity(ExpertSearchSkillActivity::class.java, until("skill search") { shadowOf(app).nextStartedActivity }).setup().get()
        // The lookup is scoped to the selected-skill box, so the search field is taken from inside
        // it.
        val input = until("search field") { search.findViewById<View>(R.id.box_selected_skill)?.findViewById<EditText>(R.id.input_search) }
        Finger.tap(input)
        input.setText("kot")
        // Only a shown item view whose texts contain Kotlin is tapped, so hidden or leftover rows
        // are skipped.
        Finger.tap(until("Kotlin offered") { views(search.window.decorView).filterIsInstance<ExpertSearchSkillItemView>().firstOrNull { it.isShown && "Kotlin" in texts(it) } })
        // Save is tapped only after Kotlin appears in the selected box, so the pick is part of
        // what gets saved.
        until("Kotlin picked") { texts(search.findViewById<View>(R.id.box_selected_skill)!!).takeIf { "Kotlin" in it } }
        Finger.tap(search.findViewById<View>(R.id.txt_menu)!!) // the bar's Save
        // takeIf turns false into null, so until keeps polling until the screen is finishing after
        // the save.
        until("saved") { search.isFinishing.takeIf { it } }

        // single() fails when zero or several profiles were stored; each skills_attributes element
        // is read as a JsonObject.
        val saved = LocalServer.store().all("open_profiles").single().getAsJsonArray("skills_attributes").map { it.asJsonObject }
        // Comparing whole lists means exactly one skill, named Kotlin; a duplicate entry would
        // fail here.
        assertEquals(listOf("Kotlin"), saved.map { Store.str(it, "skill") })
        // The section view was found before the search opened, so this checks that the same view
        // updates in place.
        until("shown on my profile") { texts(section).takeIf { "Kotlin" in it } }
    }
}
