/*
 * Declares the single entry point that fills a BirthdayEditActivity's injected dependencies.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.ui.cards.stack.detail.birthday.BirthdayEditActivity

interface BirthdayEditInjector {
    fun inject(activity: BirthdayEditActivity)
}
