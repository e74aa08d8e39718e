/*
 * Dagger subcomponent that injects ExpertSearchCareerInputFragment with bindings from
 * ExpertSearchCareerModule.
 */
package kr.co.lantadex.ui.expert.update.search

import dagger.Subcomponent

@Subcomponent(
    modules = [
        ExpertSearchCareerModule::class
    ]
)
interface ExpertSearchCareerInputComponent {

    fun inject(fragment: ExpertSearchCareerInputFragment)

}
