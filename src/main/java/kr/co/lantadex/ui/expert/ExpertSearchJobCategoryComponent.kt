/*
 * Dagger subcomponent that injects ExpertSearchJobCategoryFragment with the bindings from
 * ExpertSearchJobCategoryModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryFragment

@Subcomponent(modules = [(ExpertSearchJobCategoryModule::class)])
interface ExpertSearchJobCategoryComponent {
	
	fun inject(expertSearchJobCategoryFragment: ExpertSearchJobCategoryFragment)
}
