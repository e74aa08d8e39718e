/*
 * Dagger subcomponent that injects MoreFragment using the bindings from MoreModule.
 */
package kr.co.lantadex.ui.more

import dagger.Subcomponent

@Subcomponent(modules = [MoreModule::class])
interface MoreComponent {
    fun inject(fragment: MoreFragment)
}
