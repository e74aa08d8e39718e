/*
 * Dagger subcomponent that injects UnregisterFragment using the bindings from UnregisterModule.
 */
package kr.co.lantadex.ui.settings.account.delete

import dagger.Subcomponent

@Subcomponent(modules = [UnregisterModule::class])
internal interface UnregisterComponent {

    fun inject(fragment: UnregisterFragment)
}
