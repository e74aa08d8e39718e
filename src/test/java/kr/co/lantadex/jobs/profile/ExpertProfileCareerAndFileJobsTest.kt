/*
 * Checks under Robolectric that a career's description and an attached file reach the local server
 * and show on the expert profile screens. The first test creates a profile with one career through
 * the helper, then opens my profile and the career list and compares window positions to check
 * that the description sits below its company. The second registers the nested Documents provider
 * and a resolver stream for one content URI, walks the attachment editor through the permission
 * guide and a faked document-picker result, then checks the stored attachment fields and the file
 * name shown in the section. laidOut is the probe both tests share: a text counts only when it is
 * shown and has a non-zero size.
 */
package kr.co.lantadex.jobs.profile

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.common.dialog.PermissionGuideDialog
import kr.co.lantadex.ui.expert.detail.attachment.ExpertProfileAttachmentView
import kr.co.lantadex.ui.expert.update.career.ExpertCareerListActivity
import kr.co.lantadex.ui.expert.update.portfolio.ExpertAttachmentEditActivity
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store
import java.util.Date

/** My expert profile shows a career's description and a file attached from its attachment section. */
@RunWith(AppTestRunner::class)
class ExpertProfileCareerAndFileJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
        /**
         * The fake file's bytes: the provider reports their count as _size and the resolver
         * streams them. Their 17 ASCII characters give the 17-byte size that is asserted after
         * saving.
         */
        val PDF = "%PDF-1.4 Lim Dana".toByteArray()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Returns the first matching TextView in depth-first order that is shown and has a non-zero
     * width and height, so a view that is bound but not yet laid out does not count; returns null
     * otherwise.
     */
    private fun laidOut(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text && it.width > 0 && it.height > 0 }

    @Test
    fun aCareersDescriptionShowsOnMyProfileAndInTheCareerList() {
        JobSupport.signIn("lim@example.com")
        ExpertProfileHelper().create(ExpertProfile(name = "Lim Dana", careers = listOf(Career(company = "Lantadex Labs",
                joinedDate = Date(1_600_000_000_000), present = true, description = "Built the card book"))), ExpertProfileCreateSource.PROFILE)
        // Checks the server copy first, so a description missing on screen cannot come from the
        // create call.
        assertEquals("Built the card book", Store.str(LocalServer.store().all("open_profiles").single().getAsJsonArray("careers_attributes")[0].asJsonObject, "description"))
        val mine = Robolectric.buildActivity(MyProfileActivity::class.java, MyProfileActivity.newIntent(app, MyProfileTab.EXPERT_PROFILE)).setup().get()
        val list = Robolectric.buildActivity(ExpertCareerListActivity::class.java, Intent(app, ExpertCareerListActivity::class.java)).setup().get()
        for (screen in listOf(mine, list)) { // the description laid out under its career's company
            // until idles the main looper between tries, so each screen can load the profile and
            // lay out its rows before the text matches.
            val description = until("description on ${screen.javaClass.simpleName}") { laidOut(screen.window.decorView, "Built the card book") }
            val company = laidOut(screen.window.decorView, "Lantadex Labs")!!
            // Index 1 of getLocationInWindow is the y coordinate of each view's top within its
            // window.
            val (d, c) = listOf(description, company).map { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] }
            // The description's top must be at or below the company's bottom. For example, a
            // company at y 100 that is 40 high needs the description at y 140 or lower.
            assertTrue("description at $d, company at $c..${c + company.height}", d >= c + company.height)
        }
    }

    /** The phone's document picker: one PDF (its bytes registered with the resolver). */
    class Documents : ContentProvider() {
        /**
         * Returning true marks the provider as loaded; it keeps no state.
         */
        override fun onCreate() = true
        /**
         * Every query, whatever its URI or projection, answers with one row holding the display
         * name and byte size from which the picked file's name and size are read.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("_display_name", "_size")).apply { addRow(arrayOf<Any>("resume.pdf", PDF.size)) }
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun aFileAttachedFromMyProfileIsStoredAndShown() {
        JobSupport.signIn("lim@example.com")
        ExpertProfileHelper().create(ExpertProfile(name = "Lim Dana"), ExpertProfileCreateSource.PROFILE)
        val doc = Uri.parse("content://test.documents/resume.pdf")
        // Binds the provider to the URI's authority so that metadata queries reach Documents; the
        // file's bytes come from the stream supplier registered next, not from the provider.
        Robolectric.setupContentProvider(Documents::class.java, doc.authority)
        shadowOf(app.contentResolver).registerInputStreamSupplier(doc) { PDF.inputStream() }
        // Storage read is granted up front, yet the editor still shows its permission guide, which
        // is confirmed below before the picker opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val mine = Robolectric.buildActivity(MyProfileActivity::class.java, MyProfileActivity.newIntent(app, MyProfileTab.EXPERT_PROFILE)).setup().get()
        val section = until("attachment section") { views(mine.window.decorView).filterIsInstance<ExpertProfileAttachmentView>().firstOrNull() }
        Finger.tap(until("add a file") { section.findViewById<View>(R.id.btn_empty)?.takeIf { it.isShown } })
        // The section starts the editor through the application context, so until waits for that
        // intent and the editor is built from it.
        val edit = Robolectric.buildActivity(ExpertAttachmentEditActivity::class.java, until("attachment editor") { shadowOf(app).nextStartedActivity }).setup().get()
        Finger.tap(edit.findViewById<View>(R.id.box_file_add_inducement)!!)
        Finger.tap(until("permission guide") { edit.supportFragmentManager.fragments.firstOrNull { it is PermissionGuideDialog }?.view }.findViewById<View>(R.id.btn_confirm)!!)
        // Only the open-document request is taken; any other activity started for a result leaves
        // the wait polling.
        val pick = until("document picker") { shadowOf(edit).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_OPEN_DOCUMENT } }
        // Feeds the picker's answer back to the editor as if the user had chosen the registered
        // URI.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(doc))
        until("file picked") { laidOut(edit.window.decorView, "resume.pdf") }
        Finger.tap(laidOut(edit.window.decorView, app.getString(R.string.word_save))!!)
        until("saved") { edit.isFinishing.takeIf { it } }
        val stored = LocalServer.store().all("open_profiles").single().getAsJsonObject("attachment")
        // The stored row keeps the provider's display name under the portfolio category.
        assertEquals("resume.pdf" to "portfolio", Store.str(stored, "upload_file_name") to Store.str(stored, "category"))
        assertEquals(17L, Store.lng(stored, "upload_file_size", 0))
        // If the URL lacks the blob path, the failure message prints the whole stored row.
        assertTrue(stored.toString(), Store.str(stored, "url")!!.contains("/files/blob/"))
        // The section view was found before the editor opened, so this checks that the same view
        // refreshes to show the file.
        until("file shown on my profile") { laidOut(section, "resume.pdf") }
    }
}
