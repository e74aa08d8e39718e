/*
 * Dagger subcomponent that injects ExpertSearchCareerListFragment with bindings from
 * ExpertSearchCareerListModule.
 */
package kr.co.lantadex.ui.expert.update.search

import dagger.Subcomponent

@Subcomponent(
    modules = [
        ExpertSearchCareerListModule::class
    ]
)
interface ExpertSearchCareerListComponent {

    fun inject(fragment: ExpertSearchCareerListFragment)

}
