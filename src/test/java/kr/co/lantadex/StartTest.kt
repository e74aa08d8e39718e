/*
 * Runs the app's launcher activity under AppTestRunner with native graphics and a local server,
 * and checks which screen the splash sends signed-out and signed-in users to. The last test also
 * builds that screen, prints its texts and saves a drawing of it. Each test sets the session flag
 * first, then calls nextAfterSplash, which idles the main looper and polls the started-activity
 * queue until the splash hands off or time runs out.
 */
package kr.co.lantadex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.onboarding.splash.SplashActivity
import kr.co.lantadex.ui.onboarding.walkthrough.RenewalWalkThroughActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.LocalServer
import java.io.File

/** The app's start under Robolectric, against the local server stand-in. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            // The property is set on every call, even when an earlier class in this sandbox
            // already started the server.
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }
    }

    /** Starts the manifest's launcher activity, runs it until it starts the next screen, and returns that intent. */
    private fun nextAfterSplash(): Intent {
        val context = RuntimeEnvironment.getApplication()
        // The launch intent is resolved from the manifest, so the next line checks that
        // SplashActivity is the declared entry point.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val app = shadowOf(context)
        // A 20-second wall-clock limit: real time passes between idles, so work off the main
        // thread can finish and post back.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The first activity started by anything in the app is taken as the splash's choice.
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        // Reports whether the splash was finishing, so a silent finish can be told apart from a
        // stall.
        throw AssertionError("SplashActivity started nothing; finishing=" + splash.isFinishing)
    }

    @Test
    fun signedOutUserIsLedToTheWalkthrough() {
        SessionPreferences.IS_LOGGED_IN(false)
        assertEquals(RenewalWalkThroughActivity::class.java.name, nextAfterSplash().component!!.className)
    }

    @Test
    fun signedInUserIsLedToTheMainScreen() {
        SessionPreferences.IS_LOGGED_IN(true)
        assertEquals(MainActivity::class.java.name, nextAfterSplash().component!!.className)
    }

    /** The README's start command: prints what the first screen holds and draws it to target/start-screen.png. */
    @Test
    fun showStartScreen() {
        SessionPreferences.IS_LOGGED_IN(false)
        val intent = nextAfterSplash()
        @Suppress("UNCHECKED_CAST")
        val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
        val root = next.window.decorView
        val texts = ArrayList<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        println("Screen: " + next.javaClass.name)
        texts.forEach { println("  " + it) }
        // Both sizes are kept at 1 or more, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // The path is relative to the working directory, and the folder is created just before
        // writing.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
