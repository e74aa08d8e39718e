/*
 * Dagger subcomponent that injects FillRequestActivity with the bindings from
 * FillRequestActivityModule.
 */
package kr.co.lantadex.ui.career.request

import dagger.Subcomponent

@Subcomponent(modules = [FillRequestActivityModule::class])
interface ActivityInjector {
    fun inject(activity: FillRequestActivity)
}
