/*
 * Adds business cards through the screens the card book's add button opens: a typed form, the
 * device gallery, and a sharebook that has reached its limit. Each flow builds the first screen,
 * waits for its fragment or list, fills or taps it with Finger, then builds the confirm screen
 * from the intent that was started, because Robolectric starts no activity on its own. Results are
 * checked on three sides: the server's store (cards, stacks, request cards), the local
 * repositories, and the intents or services that were started. Most tests end by asserting that
 * failures() is an empty list.
 */
package kr.co.lantadex.jobs.cardbook

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore.Images.Media
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.Finger
import kr.co.lantadex.background.service.sync.UploadService
import kr.co.lantadex.ui.camera.activity.RequestCardGalleryActivity
import kr.co.lantadex.ui.common.dialog.PermissionGuideDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dranotra.designsystem.component.input2.Input2Text
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.GroupHelper
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.data.repository.stack.StackRepository
import kr.co.lantadex.data.store.SharebookStore
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterWithoutImageActivity
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterWithoutImageFragment
import kr.co.lantadex.ui.cards.stack.detail.StackActivity
import kr.co.lantadex.ui.group.settings.GroupActivity
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookOverMaxDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** §6 D: adding business cards, through the screens the card book's add button opens. */
@RunWith(AppTestRunner::class)
class AddCardJobsTest : CardBookTestBase() {

    @Test
    fun typedCardIsRegisteredIntoTheChosenBookAndGroup() {
        // The group is created and awaited first, so its id exists to hand back as the group
        // picker's result.
        val group = GroupHelper().create("Clients").await()
        val form = Robolectric.buildActivity(DirectRegisterWithoutImageActivity::class.java).setup().get()
        // The cast to a nullable type makes until keep polling while no fragment with a view is
        // attached yet.
        val fragment = until("form") { form.supportFragmentManager.fragments.firstOrNull { it is DirectRegisterWithoutImageFragment && it.view != null } as DirectRegisterWithoutImageFragment? }
        val page = fragment.view!!
        page.v<Input2Text>(R.id.input_name).text = " Kim Minsu "
        page.v<Input2Text>(R.id.input_company).text = "Acme"
        // The next action starts the confirm screen; started then reads its intent from
        // Robolectric's queue.
        Finger.tap(fragment.toolbar.findViewById<View>(R.id.action_next)!!)

        val confirm = Robolectric.buildActivity(CreateCardConfirmActivity::class.java, started(CreateCardConfirmActivity::class.java)).setup().get()
        // Unless told otherwise, the confirm screen targets the user's own book.
        assertEquals(context.getString(R.string.word_mybook), confirm.text(R.id.txt_book))
        Finger.tap(confirm.v<View>(R.id.box_group))
        val pick = started(GroupActivity::class.java)
        // Stands in for the group picker's answer: RESULT_OK with the chosen ids as a long array
        // under the key the confirm screen reads.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("GROUP_INTENT_KEY", longArrayOf(group.id)))
        assertEquals("Clients", confirm.text(R.id.txt_group))
        Finger.tap(confirm.v<View>(R.id.btn_complete))

        // Completing opens the new stack, and its id comes from that intent's extra; 0 is the
        // default when the extra is missing.
        val stackId = started(StackActivity::class.java).getLongExtra("STACK_ID_INTENT_KEY", 0)
        // The server's card is found by the stack id the app opened.
        val card = LocalServer.store().first("cards") { Store.`is`(it, "card_stack_id", stackId) }
        assertEquals("Acme", Store.str(card, "data.default.company"))
        // The stack on the server must carry exactly the chosen group.
        assertEquals(listOf(group.id), Store.ids(LocalServer.store().get("stacks", stackId), "group_ids"))
        // Waits until the local repository has synced the stack and its main card shows the typed
        // company.
        until("local stack") { StackRepository.get().read(stackId)?.mainCard?.data?.company?.takeIf { it == "Acme" } }
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun galleryPhotosAreSentForTranscriptionIntoMyBook() {
        // A 900×500 JPEG at quality 90, sized to match the WIDTH and HEIGHT written into the media
        // row below.
        val jpeg = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(900, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val photo = context.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, "card.jpg"); put(Media.MIME_TYPE, "image/jpeg"); put(Media.WIDTH, 900); put(Media.HEIGHT, 500)
        })!! // the device's photo library
        // Robolectric's resolver serves no file content, so opening the photo's uri must return
        // the JPEG bytes.
        shadowOf(context.contentResolver).registerInputStreamSupplier(photo) { jpeg.inputStream() }
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val gallery = Robolectric.buildActivity(RequestCardGalleryActivity::class.java).setup().get()
        val list = gallery.v<RecyclerView>(R.id.list)
        // The gallery shows a permission guide first, and it must be confirmed before the list
        // fills.
        val guide = until("permission guide") { gallery.supportFragmentManager.fragments.firstOrNull { it is PermissionGuideDialog } as PermissionGuideDialog? }
        Finger.tap(guide.requireView().v<View>(R.id.btn_confirm))
        // The first list child that has a box_root is a photo cell; tapping it selects the photo.
        Finger.tap(until("photo") { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.box_root) != null } }
            .v<View>(R.id.box_root))
        Finger.tap(gallery.v<View>(R.id.btn_import))
        val confirm = Robolectric.buildActivity(CreateCardConfirmActivity::class.java, started(CreateCardConfirmActivity::class.java)).setup().get()
        Finger.tap(confirm.v<View>(R.id.btn_complete))

        // The import hands the work to a service that is started by action, not by class.
        val upload = startedService(UploadService.INTENT_ACTION)
        // Resolving the action through the package manager checks that the manifest maps it to
        // UploadService.
        val service = context.packageManager.resolveService(upload, 0)!!.serviceInfo.name // as Android joins the action to its service
        assertEquals(UploadService::class.java.name, service)
        // Robolectric does not run started services, so the upload is run explicitly.
        runUploadService(upload)
        val sent = until("request card") { LocalServer.store().all("request_cards").firstOrNull() }
        assertEquals("request", Store.str(sent, "state"))
        // An empty teambook_ids list means the request goes to the user's own book rather than to
        // a team book.
        assertEquals(listOf<Long>(), Store.ids(sent, "teambook_ids"))
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun formStopsAtAnEmptyNameOrAMalformedEmail() {
        // A List destructures through componentN, so each row gives name, email, field and message
        // as Any, hence the casts below. The first row, a blank name, expects the empty-name alert
        // on the name field; the second, an email with nothing after the @, expects the
        // invalid-email alert on the email field.
        for ((name, email, field, message) in listOf(
            listOf(" ", "", R.id.input_name, R.string.alert_empty_name), listOf("Kim", "kim@", R.id.input_email, R.string.alert_invalid_email))) {
            val form = Robolectric.buildActivity(DirectRegisterWithoutImageActivity::class.java).setup().get() // a fresh form: its menu takes one tap a second
            val fragment = until("form") { form.supportFragmentManager.fragments.firstOrNull { it is DirectRegisterWithoutImageFragment && it.view != null } as DirectRegisterWithoutImageFragment? }
            fragment.requireView().v<Input2Text>(R.id.input_name).text = name as String
            fragment.requireView().v<Input2Text>(R.id.input_email).text = email as String
            Finger.tap(fragment.toolbar.findViewById<View>(R.id.action_next)!!)
            // Runs the posted work on the main looper, so the validation has set its error before
            // the check.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(context.getString(message as Int), fragment.requireView().v<Input2Text>(field as Int).error)
        }
        // Drains every started activity: no confirm screen may have opened for either bad input.
        assertEquals(null, generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.component?.className == CreateCardConfirmActivity::class.java.name })
    }

    @Test
    fun aFullSharebookExplainsItsLimitInsteadOfAdding() {
        val teams = RetrofitManager.get().getInstance(TeamService::class.java)
        // The team is created through the app's own Retrofit service, with a blocking wait; its id
        // is read from team.id, with 0 when it is absent.
        val teamId = Store.lng(teams.create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        // The team is fetched again and its "team" object is parsed, so it holds its books and
        // contract.
        val team = GsonHolder.gson.fromJson(teams.get(teamId).toBlocking().first().data!!.asJsonObject.get("team"), Team::class.java)
        val book = team.books.first().apply { stackCount = 100; maxStackCount = 100 } // a basic team's book at its limit, as the app keeps it
        SharebookStore.get().addTeam(team)
        // The team and its book are put into SharebookStore so that the form, given their ids
        // below, finds the book already full.
        SharebookStore.get().addSharebook(book)
        val form = Robolectric.buildActivity(DirectRegisterWithoutImageActivity::class.java, Intent(context, DirectRegisterWithoutImageActivity::class.java)
            .putExtra("TEAM_ID_INTENT_KEY", teamId).putExtra("SHAREBOOK_ID_INTENT_KEY", book.id)).setup().get()
        val fragment = until("form") { form.supportFragmentManager.fragments.firstOrNull { it is DirectRegisterWithoutImageFragment && it.view != null } as DirectRegisterWithoutImageFragment? }
        fragment.requireView().v<Input2Text>(R.id.input_name).text = "Kim Minsu"
        Finger.tap(fragment.toolbar.findViewById<View>(R.id.action_next)!!)
        val confirm = Robolectric.buildActivity(CreateCardConfirmActivity::class.java, started(CreateCardConfirmActivity::class.java)).setup().get()
        Finger.tap(confirm.v<View>(R.id.btn_complete))

        // Completing on a full book opens the over-limit dialog instead of registering the card.
        val dialog = until("limit") { confirm.supportFragmentManager.fragments.firstOrNull { it is CreateCardBookOverMaxDialog && it.view != null } }.requireView()
        // The title is the guide text filled with the team's grade name and the limit of 100.
        assertEquals(String.format(context.getString(R.string.add_card_check_book_register_max_guide), team.contract.gradeName, 100), dialog.v<TextView>(R.id.txt_title).text.toString())
        assertEquals(1, dialog.v<RecyclerView>(R.id.list).adapter!!.itemCount)
        // No card reached the server.
        assertEquals(0, LocalServer.store().all("cards").size)
    }
}
