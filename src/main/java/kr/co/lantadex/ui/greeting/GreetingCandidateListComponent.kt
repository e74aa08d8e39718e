/*
 * Dagger subcomponent that injects GreetingCandidateListFragment using the bindings from
 * GreetingCandidateModule.
 */
package kr.co.lantadex.ui.greeting

import dagger.Subcomponent

@Subcomponent(modules = [GreetingCandidateModule::class])
interface GreetingCandidateListComponent {
    fun inject(fragment: GreetingCandidateListFragment?)
}
