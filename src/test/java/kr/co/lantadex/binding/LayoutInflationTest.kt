/*
 * Inflates every generated binding class in kr.co.lantadex.binding under the app theme and gathers
 * every failure into one assertion message. The class list is read from the folder holding
 * WalkThroughBinding.class, so it depends on the classes lying on disk rather than in a jar. Each
 * class goes through whichever static inflate it declares: the form with an attach flag, or the
 * two-argument form used for merge roots.
 */
package kr.co.lantadex.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import java.io.File
import java.lang.reflect.InvocationTargetException
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer

/** Every layout the binding classes name inflates under the app's theme with the views their casts expect. */
@RunWith(AppTestRunner::class)
class LayoutInflationTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }
    }

    @Test
    fun everyBindingInflates() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Names with '$' are nested or synthetic classes and are skipped.
        val names = File(WalkThroughBinding::class.java.getResource("WalkThroughBinding.class")!!.toURI()).parentFile.list()!!
            .filter { it.endsWith(".class") && '$' !in it }.map { it.removeSuffix(".class") }.sorted()
        var inflated = 0
        val failures = names.mapNotNull { name ->
            val cls = Class.forName("kr.co.lantadex.binding.$name")
            val lv = arrayOf(LayoutInflater::class.java, ViewGroup::class.java)
            val withFlag = runCatching { cls.getDeclaredMethod("inflate", *lv, Boolean::class.javaPrimitiveType) }.getOrNull()
            val merge = runCatching { cls.getDeclaredMethod("inflate", *lv) }.getOrNull()
            // Classes with neither inflate overload are skipped, not counted as failures.
            if (withFlag == null && merge == null) return@mapNotNull null // *BindingImpl: inflated through its base class
            try {
                val parent = FrameLayout(inflater.context)
                // With the flag false, the parent only supplies layout params. The merge form has
                // no flag because a merge root must attach to its parent.
                val binding = if (withFlag != null) withFlag.invoke(null, inflater, parent, false) else merge!!.invoke(null, inflater, parent)
                if (binding == null) "$name: inflate returned null" else { inflated++; null }
            } catch (e: InvocationTargetException) {
                // Walks to the innermost cause, stopping if a throwable names itself as its cause,
                // so the message shows the underlying error rather than the reflective wrapper.
                var c: Throwable = e.targetException; while (c.cause != null && c.cause !== c) c = c.cause!!
                "$name: ${c.javaClass.simpleName}: ${c.message}"
            }
        }
        println("inflated $inflated bindings")
        assertTrue("${failures.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
