/*
 * Dagger component that uses CardBookModule's bindings to inject a CardBookFragment.
 */
package kr.co.lantadex.ui.cardbook

import dagger.Component

@Component(
    modules = [CardBookModule::class]
)
interface CardBookComponent {

    fun inject(fragment: CardBookFragment)

}
