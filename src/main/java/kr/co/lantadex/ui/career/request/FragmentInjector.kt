/*
 * Dagger subcomponent that injects FillRequestsFragment with the bindings from
 * FillRequestFragmentModule.
 */
package kr.co.lantadex.ui.career.request

import dagger.Subcomponent

@Subcomponent(modules = [FillRequestFragmentModule::class])
interface FragmentInjector {
    fun inject(fragment: FillRequestsFragment)
}
