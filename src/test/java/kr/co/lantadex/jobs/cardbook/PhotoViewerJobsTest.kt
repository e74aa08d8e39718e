/*
 * Robolectric test of the photo viewer, drawn with native graphics so that rendering produces real
 * pixels. The test writes a small JPEG to the cache directory, registers a card whose front image
 * is that file, and opens CardEditActivity for the card. It taps the shown card image and builds
 * PhotoCardActivity from the start that was captured. It then draws the viewer's whole window into
 * a bitmap and compares the close icon's centre pixel with a pixel at the window's left edge on
 * the same row. Finally it taps close and waits for the viewer to finish.
 */
package kr.co.lantadex.jobs.cardbook

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.cards.CardProfileItemView
import kr.co.lantadex.ui.cards.card.edit.CardEditActivity
import kr.co.lantadex.ui.photo.activity.PhotoCardActivity
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The photo viewer opened from a card's image: its close icon shows on the viewer's dark ground and closes it. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoViewerJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Lists a view and all its descendants in pre-order, with each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun closeShowsAndClosesTheViewer() {
        JobSupport.signIn("seo@example.com")
        // A 90×50 ARGB bitmap is compressed to JPEG at quality 90 into seo.jpg. Its path then
        // becomes the card's original front image below.
        val photo = java.io.File(context.cacheDir, "seo.jpg").apply { outputStream().use { Bitmap.createBitmap(90, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        val card = JobSupport.await("card", CardHelper().directRegister(0, Card().apply { data.name = Name().apply { last = "Seo" }; image.front.original = photo.path }, false))
        val edit = Robolectric.buildActivity(CardEditActivity::class.java, Intent(context, CardEditActivity::class.java).putExtra("CARD_INTENT_KEY", card.id)).setup().get()
        // Picks the first CardProfileItemView that is shown, in pre-order, and taps it to open the
        // viewer.
        Finger.tap(until("card image") { views(edit.window.decorView).firstOrNull { it is CardProfileItemView && it.isShown } })
        // Skips any recorded start whose target is not PhotoCardActivity, returning null so the
        // wait goes on.
        val started = until("viewer") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == PhotoCardActivity::class.java.name } }
        val viewer = Robolectric.buildActivity(PhotoCardActivity::class.java, started).setup().get()
        val close = viewer.findViewById<View>(R.id.toolbar_icon)!!
        val root = viewer.window.decorView
        // The bitmap is the decor view's size, so the view must already be laid out with a
        // non-zero width and height. Bitmap.createBitmap throws for a zero dimension.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // The decor view fills the window, so window coordinates index the bitmap directly. For
        // example, an icon at (16, 40) sized 24×24 has its middle sampled at (28, 52), against (2,
        // 52) at the edge.
        val at = IntArray(2).also { close.getLocationInWindow(it) }
        assertTrue("close has no size", close.isShown && close.width > 0 && close.height > 0)
        // the icon's middle against the ground at the window's left edge
        assertNotEquals(shot.getPixel(2, at[1] + close.height / 2), shot.getPixel(at[0] + close.width / 2, at[1] + close.height / 2))
        Finger.tap(close)
        // The close tap has to finish the viewer. The edit screen is finished afterwards by the
        // test itself.
        until("closed") { viewer.isFinishing.takeIf { it } }
        edit.finish()
    }
}
