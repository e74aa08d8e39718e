/*
 * Checks that three callback adapters each put the number they were built with in front of the
 * arguments of the listener they implement, then pass everything on to the stored lambda. One
 * shared list records every call in order.
 */
package kr.co.lantadex.callback

import android.view.View
import android.widget.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The app's own Application lives in the part of the tree the CI build leaves out for now.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallbackAdaptersTest {

    @Test
    fun adaptersPutTheStoredPositionFirstAndPassTheRestThrough() {
        val calls = mutableListOf<List<Any?>>()
        val context = RuntimeEnvironment.getApplication()
        val view = View(context)
        val picker = NumberPicker(context)
        ClickListenerAdapter({ id, v -> calls += listOf(id, v) }, 4).onClick(view)
        ValueChangeListenerAdapter({ id, p, old, new -> calls += listOf(id, p, old, new) }, 5).onValueChange(picker, 1, 2)
        // The invoke call takes no arguments, so the lambda receives only the stored 6.
        IntInvokeAdapter({ index -> calls += listOf(index) }, 6).invoke()
        assertEquals(listOf(listOf(4, view), listOf(5, picker, 1, 2), listOf(6)), calls)
    }
}
