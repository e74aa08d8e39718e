/*
 * Dagger subcomponent that injects GreetingCandidatePreviewActivity, including its presenter
 * field, using GreetingCandidatePreviewModule's bindings.
 */
package kr.co.lantadex.ui.greeting

import dagger.Subcomponent

@Subcomponent(modules = [GreetingCandidatePreviewModule::class])
interface GreetingCandidatePreviewComponent {
    fun inject(fragment: GreetingCandidatePreviewActivity?)
}
