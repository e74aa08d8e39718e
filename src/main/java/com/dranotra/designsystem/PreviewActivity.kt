/*
 * Activity that lazily creates one idling resource for tests and can mark it busy. pause has no
 * effect until getIdlingResource has been called at least once.
 */
package com.dranotra.designsystem

import androidx.appcompat.app.AppCompatActivity
import androidx.test.espresso.IdlingResource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PreviewActivity : AppCompatActivity() {
    private var idlingResource: IdleStateResource? = null

    fun getIdlingResource(): IdlingResource {
        return idlingResource ?: IdleStateResource().also { idlingResource = it }
    }

    fun launchOnMainThread(func: () -> Unit) {
        MainScope().launch { func() }
    }

    fun pause() {
        idlingResource?.setIdleState(false)
    }
}
