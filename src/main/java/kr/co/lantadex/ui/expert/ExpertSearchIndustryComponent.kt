/*
 * Dagger subcomponent that injects ExpertSearchIndustryFragment with the bindings from
 * ExpertSearchIndustryModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryFragment

@Subcomponent(modules = [(ExpertSearchIndustryModule::class)])
interface ExpertSearchIndustryComponent {
	
	fun inject(expertSearchIndustryFragment: ExpertSearchIndustryFragment)
}
