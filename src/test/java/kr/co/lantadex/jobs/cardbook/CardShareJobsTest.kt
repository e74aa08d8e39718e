package kr.co.lantadex.jobs.cardbook

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.view.View
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.ui.cards.stack.detail.StackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/**
 * A card shared with its image from its screen. In a class of its own: FileProvider keeps the roots it first read
 * for the whole process, and Robolectric gives each test its own storage folders.
 */
@RunWith(AppTestRunner::class)
class CardShareJobsTest : CardBookTestBase() {

    @Test
    fun cardIsSharedWithItsImageByEtc() {
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET) // Android grants it at install; the link SDK asks
        // Google Play services' ad id service, which the Facebook SDK binds while the link SDK opens a session: it knows no id.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "AdvertisingIdService"), Binder())
        val card = CardHelper().directRegister(0, Card().apply { data.name = Name().apply { first = "Minsu" }; data.company = "Acme" }, false).await()
        // as the card book's row opens it
        val screen = Robolectric.buildActivity(StackActivity::class.java, Intent(context, StackActivity::class.java).putExtra("STACK_ID_INTENT_KEY", card.cardStackId)).setup().get()
        until("card shown") { JobSupport.texts(screen).takeIf { "Acme" in it } }
        Finger.tap(screen.v<View>(R.id.box_forward).v(R.id.txt_forward_etc))
        val chooser = until("share sheet") { shadowOf(context).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Minsu"))
        val images = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(1, images.size) // the card's front
        assertTrue(images[0].toString(), images[0].toString().startsWith("content://kr.co.lantadex.fileprovider/"))
        assertTrue(java.io.File(context.getExternalFilesDir(null), images[0].lastPathSegment!!).length() > 0) // the saved front
        assertTrue(LocalServer.requests().any { it.startsWith("POST /api/cards/${card.id}/forward.json 200") })
        assertTrue(failures().toString(), failures().isEmpty())
    }
}
