/*
 * Declares the single entry point that fills an InputNewNameActivity's injected dependencies.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.ui.myprofile.name.InputNewNameActivity

interface InputNewNameInjector {
    fun inject(activity: InputNewNameActivity)
}
